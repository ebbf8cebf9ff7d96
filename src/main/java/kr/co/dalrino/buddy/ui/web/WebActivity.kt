/*
 * Shows a page in a WebView under a titled app bar. startActivity puts the title and URL into the
 * intent as TITLE and URL extras, and initializeView reads them back, turns on JavaScript and DOM
 * storage, and ties the base progress indicator to page start and finish.
 */
package kr.co.dalrino.buddy.ui.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ActivityWebBinding
import kr.co.dalrino.buddy.ui.BaseAppActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebActivity : BaseAppActivity<ActivityWebBinding, WebViewModel>(R.layout.activity_web) {

    override val viewModel: WebViewModel by viewModel()

    override fun initializeView() {
        super.initializeView()
        // A missing title shows as empty text.
        binding.viewAppBarContainer.title = intent.getStringExtra("TITLE") ?: ""
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // Each page start turns progress on, and the matching finish turns it off.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) = viewModel.setDataProgress(true)
            override fun onPageFinished(view: WebView?, url: String?) = viewModel.setDataProgress(false)
        }
        // With a null URL nothing is loaded and the WebView stays blank.
        intent.getStringExtra("URL")?.let { binding.webView.loadUrl(it) }
    }

    override fun setDefaultAppBarView() {
        setDefaultAppBarView(binding.viewAppBarContainer)
    }

    companion object {
        fun startActivity(context: Context, title: String, url: String?) {
            context.startActivity(Intent(context, WebActivity::class.java).putExtra("TITLE", title).putExtra("URL", url))
        }
    }
}
