/*
 * Gives LoadSir the layout shown while content is loading.
 */
package com.dornevia.elrivik.widget.loadCallBack

import android.content.Context
import android.view.View
import com.dornevia.elrivik.R
import com.kingja.loadsir.callback.Callback

class LoadingCallback : Callback() {

    override fun onCreateView(): Int {
        //加载中显示的layout
        return R.layout.kbl_sdk_layout_loading
    }


    /**
     * Returning true consumes the reload event, so a tap on the loading page does not set off
     * another reload.
     */
    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }

}
