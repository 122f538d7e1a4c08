/*
 * Hosts a live room. It makes the status bar translucent, reads the live id from the launching
 * intent through getLiveIdFromIntent, and passes it as the "liveId" argument of a LiveRoomFragment
 * shown in the container.
 */
package com.dornevia.elrivik.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.dornevia.elrivik.R
import com.dornevia.elrivik.base.BaseActivity
import com.dornevia.elrivik.databinding.ElriVikActivityContainerBinding
import com.dornevia.elrivik.ext.getLiveIdFromIntent
import com.dornevia.elrivik.ui.fragment.live.LiveRoomFragment
import com.dornevia.elrivik.viewmodel.state.MainViewModel
import app.util.StatusBarUtil

@Route(path = "/elrivik/liveroom")
class LiveRoomActivity : BaseActivity<MainViewModel, ElriVikActivityContainerBinding>() {
    //请求页面
    override fun layoutId(): Int {
        return R.layout.kbl_sdk_activity_container
    }

    //视图被构建完成
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatusBar(this)
        val fragment = LiveRoomFragment()
        val liveId = intent.getLiveIdFromIntent()
        // Arguments are set before the fragment is added, because Fragment.setArguments rejects
        // changes once the fragment's state has been saved.
        fragment.arguments = bundleOf("liveId" to liveId)
        supportFragmentManager
            .beginTransaction()
            .add(fragment, "LiveRoomFragment")
            .replace(R.id.container, fragment)
            .commitAllowingStateLoss()
    }

    companion object {
        /**
         * Puts liveId as a Long extra under the key "liveId".
         */
        fun launch(context: Activity, liveId: Long) {
            context.startActivity(Intent(context, LiveRoomActivity::class.java).apply {
                putExtra("liveId", liveId)
            })
        }
    }
}
