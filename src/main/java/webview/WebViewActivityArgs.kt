/*
 * Carries the web view screen's url through a Bundle under the key "url".
 */
package webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewActivityArgs(val url: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("url", url) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewActivityArgs {
            bundle.classLoader = WebViewActivityArgs::class.java.classLoader
            // A missing or null url throws IllegalArgumentException at once instead of building
            // args with no url.
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Required argument \"url\" is missing or null")
            return WebViewActivityArgs(url)
        }
    }
}
