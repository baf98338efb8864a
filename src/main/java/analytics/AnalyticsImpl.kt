package analytics

import android.app.Application
import android.os.Bundle
import app.persistence.user.UserDao
import app.settings.flows.AppSettingsRepository
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tracking.AnalyticsFilter
import usersettings.UserSettingsRepository

/**
 * Sends each event to Firebase Analytics, the Facebook app events logger and AppsFlyer, under
 * [eventName] with [parameters]. The three services know the signed-in user by id, kept up to
 * date in [applicationScope].
 */
class AnalyticsImpl(
    private val application: Application,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val facebookLogger: AppEventsLogger,
    private val appsFlyer: AppsFlyerLib,
    userDao: UserDao,
    applicationScope: CoroutineScope,
    private val gson: Gson,
    appSettingsRepository: AppSettingsRepository,
    userSettingsRepository: UserSettingsRepository,
) : Analytics {

    init {
        applicationScope.launch {
            userDao.getUserById(100L).collect { user ->
                val userId = user?.id?.toString()
                firebaseAnalytics.setUserId(userId)
                AppEventsLogger.setUserID(userId)
                appsFlyer.setCustomerUserId(userId)
            }
        }
    }

    /** The events logged while the app runs, the latest last. */
    private val logged = java.util.concurrent.CopyOnWriteArrayList<AnalyticsEvent>()

    /** With [forceSend], the Facebook logger sends its queued events at once instead of in its next batch. */
    override fun log(vararg events: AnalyticsEvent, forceSend: Boolean) {
        for (event in events) {
            logged += event
            val name = event.eventName()
            val parameters = event.parameters(gson)
            val bundle = parameters.toBundle()
            firebaseAnalytics.logEvent(name, bundle)
            facebookLogger.logEvent(name, bundle)
            appsFlyer.logEvent(application, name, parameters)
        }
        if (forceSend) facebookLogger.flush()
    }

    override fun <T : AnalyticsEvent> find(filter: AnalyticsFilter<T>): T? =
        logged.lastOrNull { filter.eventClass.isInstance(it) && (it as? LessonTypeEvent)?.type == filter.lessonType }
            ?.let { filter.eventClass.java.cast(it) }

    private fun Map<String, Any>.toBundle(): Bundle = Bundle().also { bundle ->
        for ((key, value) in this) {
            when (value) {
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
    }
}

/** The event's class name in snake case, e.g. `level_selected` for [AnalyticsEvent.LevelSelected]. */
internal fun AnalyticsEvent.eventName(): String = this::class.java.simpleName.toSnakeCase()

/**
 * The event's fields as Gson writes them, keyed in snake case and without nulls: whole numbers as
 * Long, other numbers as Double, anything else (enums, flags, nested objects) as text.
 */
internal fun AnalyticsEvent.parameters(gson: Gson): Map<String, Any> =
    gson.toJsonTree(this).asJsonObject.entrySet()
        .filterNot { (_, value) -> value.isJsonNull }
        .associate { (key, value) ->
            key.toSnakeCase() to when {
                value.isJsonPrimitive && value.asJsonPrimitive.isNumber -> when (val number = value.asNumber) {
                    is Int, is Long, is Short, is Byte -> number.toLong()
                    else -> number.toDouble()
                }
                value.isJsonPrimitive -> value.asString
                else -> value.toString()
            }
        }

private fun String.toSnakeCase(): String =
    replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
