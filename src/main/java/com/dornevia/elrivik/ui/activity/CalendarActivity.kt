/*
 * Hosts the calendar screen: it makes the status bar translucent with dark icons, then shows a
 * CalendarFragment with no arguments in the container.
 */
package com.dornevia.elrivik.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dornevia.elrivik.R
import com.dornevia.elrivik.base.BaseActivity
import com.dornevia.elrivik.databinding.ElriVikActivityContainerBinding
import com.dornevia.elrivik.ui.fragment.calendar.CalendarFragment
import com.dornevia.elrivik.viewmodel.state.MainViewModel
import app.util.StatusBarUtil

@Route(path = "/elrivik/calendar")
class CalendarActivity : BaseActivity<MainViewModel, ElriVikActivityContainerBinding>() {
    //请求页面
    override fun layoutId(): Int {
        return R.layout.kbl_sdk_activity_container
    }

    //视图被构建完成
    override fun initView(savedInstanceState: Bundle?) {
        val fragment = CalendarFragment()
        StatusBarUtil.setTranslucentStatusBar(this)
        StatusBarUtil.setDarkStatusIcon(this)
        // commitAllowingStateLoss commits even after the activity state has been saved, instead of
        // throwing. The transaction can then be lost if the activity is later restored.
        supportFragmentManager
            .beginTransaction()
            .add(fragment, "CalendarFragment")
            .replace(R.id.container, fragment)
            .commitAllowingStateLoss()

    }

    companion object {
        /**
         * Starts the screen with no extras.
         */
        fun launch(context: Activity) {
            context.startActivity(Intent(context, CalendarActivity::class.java))
        }
    }
}
