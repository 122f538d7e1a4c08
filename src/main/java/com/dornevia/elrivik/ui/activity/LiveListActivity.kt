/*
 * Hosts the live list screen. It collects a live id and a commodity id from the launching intent
 * and hands both to LiveListFragment as its "liveId" and "commodityId" arguments before placing it
 * in the container. launch writes the camelCase keys, while initView also accepts "commodity_id".
 */
package com.dornevia.elrivik.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.dornevia.elrivik.R
import com.dornevia.elrivik.base.BaseActivity
import com.dornevia.elrivik.databinding.ElriVikActivityContainerBinding
import com.dornevia.elrivik.ext.getLiveIdFromIntent
import com.dornevia.elrivik.ui.fragment.live.LiveListFragment
import com.dornevia.elrivik.viewmodel.state.MainViewModel

@Route(path = "/elrivik/liveflow")
class LiveListActivity : BaseActivity<MainViewModel, ElriVikActivityContainerBinding>() {
    //请求页面
    override fun layoutId(): Int {
        return R.layout.kbl_sdk_activity_container
    }

    //视图被构建完成
    override fun initView(savedInstanceState: Bundle?) {
        val fragment = LiveListFragment()
        val liveId = intent.getLiveIdFromIntent()
        // A missing "commodityId" extra becomes the empty string, which selects the snake_case
        // fallback below. If neither key is set, the fragment receives "".
        var commodityId = intent?.getStringExtra("commodityId") ?: ""
        if (TextUtils.isEmpty(commodityId)) {
            commodityId = intent?.getStringExtra("commodity_id") ?: ""
        }
        fragment.arguments = bundleOf(
            "liveId" to liveId,
            "commodityId" to commodityId
        )
        supportFragmentManager
            .beginTransaction()
            .add(fragment, "LiveListFragment")
            .replace(R.id.container, fragment)
            .commitAllowingStateLoss()
    }

    companion object {
        /**
         * liveId is written as a Long extra, and commodityId is passed through unchanged.
         */
        fun launch(context: Activity, liveId: Long, commodityId: String) {
            context.startActivity(Intent(context, LiveListActivity::class.java).apply {
                putExtra("liveId", liveId)
                putExtra("commodityId", commodityId)
            })
        }
    }
}
