/*
 * Hosts a WebView that loads the "url" argument and mirrors its progress in a LoadService status
 * overlay. initView registers the overlay around the WebView, sets up the toolbar, installs
 * LoadingWebViewClient and then starts the load. The client switches the overlay between loading,
 * success and error as page callbacks arrive, and uses one flag so that a failed page is not later
 * shown as a success.
 */
package com.dornevia.elrivik.ui.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.dornevia.elrivik.R
import com.dornevia.elrivik.base.BaseFragment
import com.dornevia.elrivik.databinding.ElriVikFragmentWebviewBinding
import com.dornevia.elrivik.ext.initClose
import com.dornevia.elrivik.ext.registerLoadService
import com.dornevia.elrivik.ext.showError
import com.dornevia.elrivik.ext.showLoading
import com.dornevia.elrivik.viewmodel.state.WebViewViewModel
import com.kingja.loadsir.core.LoadService

class WebViewFragment : BaseFragment<WebViewViewModel, ElriVikFragmentWebviewBinding>() {

    /**
     * Maps WebView navigation callbacks onto LoadService states: any start or in-app link shows
     * loading, a main-frame error shows the error page, and a finish shows success.
     */
    class LoadingWebViewClient(
        private var loadService: LoadService<Any>,
        activity: Activity
    ) : WebViewClient() {
        /**
         * Set when the page itself fails to load, so onPageFinished keeps the error state.
         */
        private var mainFrameFailed = false

        /**
         * Keeps every link inside this WebView: returning true tells WebView the navigation is
         * handled here, and the explicit loadUrl starts the callbacks again for the new page.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            loadService.showLoading()
            view.loadUrl(url)
            return true
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // Cancelling refuses any page whose certificate fails validation, so that load stops
            // instead of going on over that connection.
            handler?.cancel()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // The flag is reset for each page; otherwise one failure would block the success state
            // for every later page.
            mainFrameFailed = false
            loadService.showLoading()
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // onPageFinished still fires after a main-frame error, so without this check the error
            // page would be replaced by success.
            if (!mainFrameFailed) loadService.showSuccess()
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            // This callback also fires for failed sub-resources; only the page's own failure shows
            // the error state.
            if (request.isForMainFrame) {
                mainFrameFailed = true
                loadService.showError("页面加载失败")
            }
            super.onReceivedError(view, request, error)
        }
    }

    override fun layoutId(): Int = R.layout.kbl_sdk_fragment_webview
    /**
     * Assigned at the start of initView; the retry lambda passed there reads it only when invoked,
     * which is after the assignment.
     */
    lateinit var loadService: LoadService<Any>
    override fun initView(savedInstanceState: Bundle?) {

        //状态页配置
        loadService = registerLoadService(
            requireView().findViewById<WebView>(R.id.web_host)
        ) { loadService.showLoading() }
        //初始化toolbar
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(
            titleStr = "活动详情",
            onBackIcon = R.drawable.kbl_sdk_icon_back_white,
            onBack = {
                try {
                    requireActivity().finish()
                } catch (e: Throwable) {

                }
            }
        )
        requireView().findViewById<WebView>(R.id.web_host).webViewClient = LoadingWebViewClient(loadService,requireActivity())
        requireView().findViewById<WebView>(R.id.web_host).settings.loadsImagesAutomatically = true
        requireView().findViewById<WebView>(R.id.web_host).settings.javaScriptEnabled = true
        // The load, and the loading state shown before it, only start when arguments were
        // supplied.
        arguments?.run {
            loadService.showLoading()
            requireView().findViewById<WebView>(R.id.web_host).loadUrl(getString("url") ?: "")
        }

    }
}
