/*
 * Contract for Google sign-in that yields an ID token and clears stored credential state.
 */
package login

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.Flow

interface GoogleLoginService {

    fun signIn(activity: Activity): Flow<String>

    suspend fun clearCredentialState(activity: FragmentActivity)
}
