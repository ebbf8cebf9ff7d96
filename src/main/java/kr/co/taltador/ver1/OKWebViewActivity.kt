/*
 * Shows one web page in a WebView, with the title and URL taken from intent extras. onCreate reads
 * both extras before calling super.onCreate. It then sets up the WebView with a SafeWebViewClient,
 * JavaScript, DOM storage and zoom, and loads the URL. The back key steps through the page history
 * before it closes the screen.
 */
package kr.co.taltador.ver1

import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings

import androidx.appcompat.widget.Toolbar

import lib.util.AppLog

import kr.co.dalrino.april7base.controls.CustomFontTextView
import kr.co.dalrino.buddy.R

import app.core.common.ui.page.BindingActivity
import app.core.common.ui.widget.SafeWebViewClient
import app.core.common.ui.databinding.ActivityOkwebviewBinding

class OKWebViewActivity : BindingActivity<ActivityOkwebviewBinding>() {

    /**
     * The default title, used when the "key_screen_name" extra is missing.
     */
    private var screenName = "okwebview"
    private var linkUrl : String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_okwebview
    }

    override fun getScreenName(): String {
        return screenName
    }

    override fun initToolbar(toolbar: Toolbar, tvTitleView: CustomFontTextView, tvRightView: CustomFontTextView) {
        setBackButtonVisible(true)
        setToolbarTitle(screenName)
    }

    /**
     * Goes back within the WebView's own history while it can, and closes the activity only after
     * that.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Set before super.onCreate, so getScreenName and initToolbar see the extra if the base
        // class calls them during that call.
        screenName = intent?.getStringExtra("key_screen_name") ?: "okwebview"
        linkUrl = intent?.getStringExtra("key_weblink_url")

        super.onCreate(savedInstanceState)

        binding!!.setActivity(this)

        AppLog.log("[OKWebView] linkUrl - $linkUrl")

        linkUrl?.let {
            // Only URLs beginning with "http" are loaded; anything else, or no URL at all, leaves
            // the WebView blank.
            if(it.startsWith("http")){
                binding.webView.webViewClient = SafeWebViewClient()

                binding.webView.settings.javaScriptEnabled = true
                binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
                binding.webView.settings.setSupportMultipleWindows(true)
                binding.webView.settings.loadsImagesAutomatically = true // 이미지 자동으로 불러올지 여부
                binding.webView.settings.loadWithOverviewMode = true // 윈도우 크기 되도록 화면 크기 최대로
                binding.webView.settings.setSupportZoom(true)
                binding.webView.settings.useWideViewPort = true // 넓은 뷰 지원
                binding.webView.settings.allowFileAccess = true // 파일 엑세스
                binding.webView.settings.allowContentAccess = true

                binding.webView.settings.domStorageEnabled = true // 로컬 스토리지 처리
                binding.webView.webViewClient = SafeWebViewClient()

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Pages loaded over https may not pull in http resources; the version check is
                    // needed because this setting exists only from Lollipop on.
                    binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }

                binding.webView.loadUrl(it)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

}
