/*
 * Shows a web page whose address arrives as a navigation argument, in a WebView that slides up on
 * open and down on finish. Page progress is written into the binding so the layout can show it.
 * Links that contain the configured Branch deeplink domain are stopped from loading inside the
 * view.
 */
package com.belriria.student.feature.web_view

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.navArgs
import com.belriria.student.R
import choice.dialog.binding.ActivityWebViewBinding
import app.ui.viewutils.applyNavigationBarColor
import app.ui.viewutils.applyStatusBarColor
import app.ui.viewutils.applyWindowInsets
import app.ui.viewutils.overrideTransition
import webview.WebViewActivityArgs

class WebViewActivity : AppCompatActivity() {

    private val args by navArgs<WebViewActivityArgs>()

    private var currentBinding: ActivityWebViewBinding? = null

    /**
     * Lazy because string resources cannot be read from a field initializer before the activity is
     * attached; first read when a link is followed.
     */
    private val branchDeeplinkDomain by lazy { getString(R.string.sharing_branch_deeplink_domain) }

    override fun finish() {
        super.finish()
        // Called after super.finish so the slide-down animation replaces the default exit
        // transition for this close.
        overrideTransition(R.anim.activity_slide_out_down, R.anim.activity_stay, 12)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overrideTransition(R.anim.activity_slide_in_up, R.anim.activity_stay, 28)
        applyStatusBarColor(R.color.background_invert)
        applyNavigationBarColor(R.color.background_top)

        val binding = DataBindingUtil.setContentView<ActivityWebViewBinding>(this, R.layout.activity_web_view)
        currentBinding = binding
        binding.root.applyWindowInsets()
        binding.webView.webViewClient = object: WebViewClient() {
            // Returning true cancels the load, so a Branch link does nothing here; any other URL
            // gets the default handling, which loads it in this WebView.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString()
                return if (isBranchDeeplink(url)) {
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress runs from 0 to 100 and feeds the layout's progress binding.
                binding.progress = newProgress
            }
        }

        with (binding.webView) {
            settings.defaultTextEncodingName = "UTF-8"
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.allowFileAccess = true

            loadUrl(args.url)
        }

    }

    private fun isBranchDeeplink(url: String?): Boolean {
        // A null URL, as when the request or its url is missing, counts as not a Branch link.
        return if (url != null) url.contains(branchDeeplinkDomain) else false
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }


}
