/*
 * Hosts a web page screen: it copies the "url" extra of the launching intent into the arguments of
 * a WebViewFragment and shows that fragment in the container.
 */
package com.dornevia.elrivik.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dornevia.elrivik.R
import com.dornevia.elrivik.base.BaseActivity
import com.dornevia.elrivik.databinding.ElriVikActivityWebviewBinding
import com.dornevia.elrivik.ui.fragment.WebViewFragment
import com.dornevia.elrivik.viewmodel.state.WebViewViewModel
import com.dornevia.mvvm.util.get

@Route(path = "/elrivik/webview")
class WebViewActivity : BaseActivity<WebViewViewModel, ElriVikActivityWebviewBinding>() {
    //请求页面
    override fun layoutId(): Int {
        return R.layout.kbl_sdk_activity_webview
    }

    //视图被构建完成
    override fun initView(savedInstanceState: Bundle?) {
        val fragment = WebViewFragment()
        val bundle = Bundle()
        // A null intent gives a null url, which is still stored under "url".
        val url: String? = intent?.get("url")
        bundle.putString("url",url)
        fragment.arguments = bundle
        // This activity uses its own webview layout, which must contain R.id.container for the
        // replace to find its view.
        supportFragmentManager
            .beginTransaction()
            .add(fragment, "WebViewFragment")
            .replace(R.id.container, fragment)
            .commitAllowingStateLoss()
    }
}
