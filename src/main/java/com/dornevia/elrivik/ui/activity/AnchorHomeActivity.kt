/*
 * Hosts the anchor home screen. It reads an anchor id from the launching intent and passes it to
 * AnchorHomeFragmentImp as its "anchorId" argument, then shows that fragment in the container.
 * Each time the window focus changes, the status bar is made transparent over a full-screen
 * layout. launch sets the integer extra, which initView checks first.
 */
package com.dornevia.elrivik.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.dornevia.elrivik.R
import com.dornevia.elrivik.base.BaseActivity
import com.dornevia.elrivik.databinding.ElriVikActivityContainerBinding
import com.dornevia.elrivik.ui.fragment.anchorHome.AnchorHomeFragmentImp
import com.dornevia.elrivik.viewmodel.state.MainViewModel

@Route(path = "/elrivik/anchor")
class AnchorHomeActivity : BaseActivity<MainViewModel, ElriVikActivityContainerBinding>() {
    //请求页面
    override fun layoutId(): Int {
        return R.layout.kbl_sdk_activity_container
    }

    //视图被构建完成
    override fun initView(savedInstanceState: Bundle?) {
        val fragment = AnchorHomeFragmentImp()
        // The integer extra takes priority. A value of 0 means it was absent or sent as 0, and
        // either case triggers the string fallback below.
        var anchorId = intent?.getIntExtra("anchorId", 0) ?: 0
        if (anchorId == 0) {
            anchorId = try {
                // Fallback for launchers that send the id as the string extra "anchor_id", so "42"
                // becomes 42. A missing or non-numeric value such as "abc" ends up as 0.
                intent?.getStringExtra("anchor_id")?.toInt() ?: 0
            } catch (e: Exception) {
                0
            }
        }
        fragment.arguments = bundleOf("anchorId" to anchorId)
        supportFragmentManager
            .beginTransaction()
            .add(fragment, "AnchorFragment")
            .replace(R.id.container, fragment)
            .commitAllowingStateLoss()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // This assigns the flags rather than ORing them in, so each focus change resets them to a
        // stable full-screen layout before the light-status-bar flag is added.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.statusBarColor = Color.TRANSPARENT  // 状态栏背景设置为透明
    }

    companion object {
        /**
         * Sets only the integer "anchorId" extra, the form initView reads first.
         */
        fun launch(context: Activity, anchorId: Int) {
            context.startActivity(Intent(context, AnchorHomeActivity::class.java).apply {
                putExtra("anchorId", anchorId)
            })
        }
    }
}
