/*
 * Opens an app's store listing and picks a store-redirect drawable by language code. A market URI
 * is tried first, and a Play Store web URL is used when nothing can handle it.
 */
package torvanix

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.belriria.student.R
import com.belriria.student.model.core.LanguageRes

fun FragmentActivity.openStorePage(servicePackageName: String) {
    val uri =
        Uri.Builder().scheme("market").authority("details").appendQueryParameter("id", servicePackageName).build()

    var intent = Intent(Intent.ACTION_VIEW, uri)
    // resolveActivity returns null when no installed app handles market links, so the browser URL
    // is used instead.
    if (intent.resolveActivity(packageManager) == null) {
        intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=$servicePackageName")
        )
    }
    startActivity(intent)
}

fun String.languageToResId():Int {
    // Any code that matches none of the four branches, such as "it", falls back to the English
    // drawable.
    return when(this) {
        LanguageRes.DE.code -> R.drawable.store_redirect_de
        LanguageRes.FR.code -> R.drawable.store_redirect_fr
        LanguageRes.ES.code -> R.drawable.store_redirect_es
        LanguageRes.HU.code -> R.drawable.store_redirect_hu
        else -> R.drawable.store_redirect_en
    }
}
