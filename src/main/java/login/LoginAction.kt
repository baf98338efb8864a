/*
 * Lists the one-off commands a login screen can act on: opening each provider's sign-in, dialogs
 * for switching between B2C and DKT profiles, and public administration login or error screens.
 * Being sealed, it lets a when cover every case without an else branch.
 */
package login

import com.belriria.student.feature.choice_dialog.ChoiceType

sealed class LoginAction {
    data object NavigateToGoogleLogin: LoginAction()
    data object NavigateToDktLogin: LoginAction()
    data object NavigateToFacebookLogin: LoginAction()
    data class NavigateToAlreadyPro(val message: String): LoginAction()

    data class ShowChangeB2CProfileDialog(val choiceType: ChoiceType): LoginAction()
    data object ContinueB2CToDktLoginFlowWithDktUser: LoginAction()
    data class ShowChangeFromB2cToDktProfileDialog(val isPro: Boolean): LoginAction()
    data object ShowChangeFromDktToOtherDktProfileDialog: LoginAction()
    data class NavigateToPublicAdministrationLogin(val publicAdministrationAuthToken: String, val pollToken: String): LoginAction()

    data class NavigateToPublicAdministrationError(val authToken: String, val throwable: Throwable): LoginAction()
}
