package navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.belriria.student.feature.web_view.WebViewActivity
import webview.WebViewActivityArgs

/** Opens web pages inside the app. */
object WebNavigator {
    /** Shows [url] in [WebViewActivity]; [options] are the activity's start options, if any. */
    fun openWebView(activity: Activity, url: String, options: Bundle?) {
        activity.startActivity(
            Intent(activity, WebViewActivity::class.java).putExtras(WebViewActivityArgs(url).toBundle()),
            options
        )
    }
}
