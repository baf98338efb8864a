/*
 * Tests PushNotificationService as the app's component injects it, under Robolectric with
 * WorkManager's test driver. Two tests feed messages and read the resulting notification from the
 * shadow NotificationManager. The other two pass new tokens, wait for the service scope's child
 * jobs, and then check the device token stored in the app settings. The second of them runs the
 * registration work that a failed attempt schedules, after signing in. ComponentTestApp takes the
 * host back after every test.
 */
package com.belriria.student.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.WorkManagerTestInitHelper
import app.injection.AppComponentImpl
import base.ComponentTestApp
import base.appComponent
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.worker.runWork
import com.google.firebase.messaging.RemoteMessage
import devicework.DeviceRegisterWorkScheduler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import push.PushNotificationPresenterImpl

/** The push service as the app's own component injects it, on its backend stand-in and WorkManager's test driver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushNotificationServiceTest.App::class)
class PushNotificationServiceTest {
    /** The app, given WorkManager's test driver before its component takes a WorkManager; its workers are the app's own. */
    class App : ComponentTestApp() {
        override fun onCreate() {
            // Reads workerFactory each time a worker is created rather than now, so workers come
            // from whatever factory the app holds once super.onCreate has run.
            val workers = object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                    workerFactory.createWorker(appContext, workerClassName, workerParameters)
            }
            WorkManagerTestInitHelper.initializeTestWorkManager(this, Configuration.Builder().setWorkerFactory(workers).build())
            super.onCreate()
        }
    }

    private val context = RuntimeEnvironment.getApplication() as App
    /**
     * A getter, so each access fetches the settings through the current component's provider.
     */
    private val appSettings get() = AppComponentImpl.getAppSettingsRepositoryImplProvider(context.appComponent).get()
    /**
     * Created lazily, once the application and its component exist.
     */
    private val service by lazy { Robolectric.buildService(PushNotificationService::class.java).create().get() }

    @After
    fun stop() = ComponentTestApp.giveBackTheHost()

    @Test
    fun messageIsShownAsNotificationThatOpensTheApp() {
        // The notification_id entry is a string; 7 is the id the notification is then looked up
        // under.
        service.onMessageReceived(
            RemoteMessage(bundleOf("notification_id" to "7", "subject" to "Time to learn", "message" to "Your lesson waits"))
        )

        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(7)
        assertEquals("Time to learn", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Your lesson waits", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals(PushNotificationPresenterImpl.CHANNEL_ID, notification.channelId)
        // The content intent is a PendingIntent; the intent it saved must be a MAIN launch of this
        // package.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Intent.ACTION_MAIN, opened.action)
        assertEquals(context.packageName, opened.`package`)
    }

    @Test
    fun messageWithoutSubjectIsTitledWithTheAppName() {
        // With no notification_id the notification is posted under id 0, and with no subject its
        // title is the app name.
        service.onMessageReceived(RemoteMessage(bundleOf("message" to "Hello")))

        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(0)
        assertEquals("Belriria", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
    }

    @Test
    fun newTokenOfSignedInUserIsRegisteredThroughTheBackend() = runBlocking {
        signIn()

        service.onNewToken("push-token-1")
        // onNewToken returns before its coroutines finish; joining the scope job's current
        // children waits until the registration is done.
        service.serviceScope.coroutineContext.job.children.toList().joinAll()

        assertEquals("push-token-1", appSettings.getDeviceToken())
    }

    @Test
    fun failedRegistrationIsScheduledAndTheWorkRegistersTheNewToken() = runBlocking {
        // An auth token that makes the registration fail, so the service schedules the unique
        // registration work instead.
        appSettings.setAuthToken("expired-token")

        service.onNewToken("push-token-2")
        service.serviceScope.coroutineContext.job.children.toList().joinAll()
        val work = WorkManager.getInstance(context)
            .getWorkInfosForUniqueWork(DeviceRegisterWorkScheduler.WORK_NAME).get().single()
        // After the failed attempt the stored device token is still the empty string.
        assertEquals("", appSettings.getDeviceToken())

        // Signing in after the work was scheduled gives the work a session it can register with.
        signIn()

        // runWork meets the work's constraints and waits for one run; only then is the new token
        // stored.
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(context, work.id))
        assertEquals("push-token-2", appSettings.getDeviceToken())
    }

    private suspend fun signIn() {
        AppComponentImpl.getProvideUserRepositoryProvider(context.appComponent).get()
            .login(true, null, "fb-access-token", AuthenticationProvider.FACEBOOK, "device-9", "de", false, false, false, false, null)
            .first()
    }
}
