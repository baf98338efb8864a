/*
 * Checks the in-app web page from both ends. WebNavigator.openWebView builds the intent from a
 * plain activity, and WebViewActivity is started with that same intent. The test takes the WebView
 * from the layout and checks its loaded url and JavaScript setting. It then asks the WebView's
 * client which links it keeps out of the page.
 */
package com.belriria.student.feature.web_view

import android.app.Activity
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import navigation.WebNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    /**
     * Main-frame GET request with a user gesture; only the url differs between the two calls
     * below, so the client's answer depends on it alone here.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun thePageItIsOpenedWithLoadsAndSharedAppLinksStayOut() {
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebNavigator.openWebView(opener, "http://127.0.0.1:9/legal/terms", null)
        val intent = shadowOf(opener).nextStartedActivity

        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

        // The WebView must be the first child of the first child of the content view; a different
        // nesting in the layout breaks this cast.
        val webView = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as WebView
        assertEquals("http://127.0.0.1:9/legal/terms", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        val client = shadowOf(webView).webViewClient
        // True means the client takes the link over and it is not loaded in the page: the app link
        // is kept out, while another page on the same host loads in place.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://belriria.app.link/abc")))
        assertFalse(client.shouldOverrideUrlLoading(webView, request("http://127.0.0.1:9/legal/privacy")))
    }
}
