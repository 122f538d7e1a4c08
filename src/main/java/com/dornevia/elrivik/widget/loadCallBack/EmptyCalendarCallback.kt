/*
 * Gives LoadSir the calendar empty-state layout to show in place of content.
 */
package com.dornevia.elrivik.widget.loadCallBack

import com.dornevia.elrivik.R
import com.kingja.loadsir.callback.Callback

class EmptyCalendarCallback : Callback() {
    override fun onCreateView(): Int {
        //空布局显示的layout
        return R.layout.kbl_sdk_layout_calendar_empty
    }
}
