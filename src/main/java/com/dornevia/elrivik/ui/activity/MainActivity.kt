/*
 * Hosts the home screen as HomeFragment. When the launching intent carries a PushMetaData under
 * "KBL_META", the activity logs it and opens its deeplink right after the fragment is committed.
 * The companion builds such intents from a JSON string, a Gson JsonObject or a ready PushMetaData,
 * converting the first two with Gson. Both launch variants also play a slide-in-from-right
 * transition.
 */
package com.dornevia.elrivik.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.dornevia.elrivik.ELRIVIK
import com.dornevia.elrivik.R
import com.dornevia.elrivik.base.BaseActivity
import com.dornevia.elrivik.data.model.bean.PushMetaData
import com.dornevia.elrivik.databinding.ElriVikActivityContainerBinding
import com.dornevia.elrivik.ui.fragment.recommend.HomeFragment
import com.dornevia.elrivik.viewmodel.state.MainViewModel
import com.dornevia.mvvm.ext.util.toJson
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.util.DeepLinkOpener

@Route(path = "/elrivik/recommend")
class MainActivity : BaseActivity<MainViewModel, ElriVikActivityContainerBinding>() {

    override fun layoutId(): Int = R.layout.kbl_sdk_activity_container

    override fun initView(savedInstanceState: Bundle?) {
        ELRIVIK.instance.logStep("MAIN_ACTIVITY_ONCREATE: ")
        val fragment = HomeFragment()
        supportFragmentManager
            .beginTransaction()
            .add(fragment, "HomeFragment")
            .replace(R.id.container, fragment)
            .commitAllowingStateLoss()
        intent?.let {
            // Without this extra, the activity only shows the home fragment. A null value read
            // here is skipped by the let below.
            if (it.hasExtra("KBL_META")) {
                val metaData: PushMetaData? =
                    it.getParcelableExtra("KBL_META")
                metaData?.let {
                    LogUtils.d("KBL_META", it)
                    DeepLinkOpener.openDeepLink(this, it.deeplink)
                }
            }
        }
    }

    companion object {

        fun launchIntent(context: Context, metaData: String? = null): Intent {
            return Intent(context, MainActivity::class.java).apply {
                metaData?.let {
                    // The JSON string is parsed here, so malformed JSON makes Gson throw while the
                    // intent is being built. A null argument adds no extra.
                    putExtra("KBL_META", Gson().fromJson(it, PushMetaData::class.java))
                }
            }
        }

        fun launch(context: Context, metaData: JsonObject? = null) {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                metaData?.let {
                    putExtra("KBL_META", Gson().fromJson(it.toJson(), PushMetaData::class.java))
                }
            })
            (context as Activity).overridePendingTransition(R.anim.kbl_sdk_slide_in_right, R.anim.kbl_sdk_slide_out_left)
        }

        fun launch(context: Context, metaData: PushMetaData? = null) {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                metaData?.let {
                    putExtra("KBL_META", it)
                }
            })
            (context as Activity).overridePendingTransition(R.anim.kbl_sdk_slide_in_right, R.anim.kbl_sdk_slide_out_left)
        }
    }
}
