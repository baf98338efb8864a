package locale

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.persistence.user.UserDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Follows the local user's source language: whenever it changes, the app is shown in it. Before
 * a user has one, the app follows the system's language.
 */
class AppLocaleControllerImpl(
    scope: CoroutineScope,
    userDao: UserDao,
) : OnboardingNavigator {

    init {
        scope.launch {
            userDao.getUserById(LOCAL_CLIENT_ID)
                .map { it?.sourceLanguageCode }
                .filterNotNull()
                .distinctUntilChanged()
                .collect { withContext(Dispatchers.Main) { setLanguage(it) } }
        }
    }

    override fun setLanguage(languageCode: String) {
        val locales = LocaleListCompat.forLanguageTags(languageCode)
        if (AppCompatDelegate.getApplicationLocales() != locales) AppCompatDelegate.setApplicationLocales(locales)
    }

    private companion object {
        const val LOCAL_CLIENT_ID = 100L
    }
}
