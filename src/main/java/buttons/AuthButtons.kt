package buttons

import auth.AuthButtonType
import thirdpartylogin.AuthButton

/**
 * The sign-in buttons offered to a learner whose app language has this code, in their order;
 * Google only where [showGoogle].
 */
fun String.createAuthButtons(showGoogle: Boolean = true): List<AuthButton> = buildList {
    if (showGoogle) add(AuthButton(AuthButtonType.GOOGLE))
    add(AuthButton(AuthButtonType.FACEBOOK))
    add(AuthButton(AuthButtonType.DKT))
}
