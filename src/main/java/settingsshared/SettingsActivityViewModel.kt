package settingsshared

import com.belriria.student.model.user.AuthenticationProvider

/** What the settings list asks of the view model its activity shares: sign-in with a provider. */
interface SettingsActivityViewModel {
    fun onAuthButtonClicked(provider: AuthenticationProvider)
}
