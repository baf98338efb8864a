package login

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import xd.l0_2

interface GoogleLoginService {

    /**
     * Implementations emit the ID token of the signed-in Google account.
     */
    fun signIn(activity: Activity): l0_2<String>

    suspend fun requestCredential(activity: FragmentActivity)
}
