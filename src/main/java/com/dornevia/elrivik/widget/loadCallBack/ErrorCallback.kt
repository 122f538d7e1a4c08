/*
 * Gives LoadSir the error layout to show in place of content that failed.
 */
package com.dornevia.elrivik.widget.loadCallBack

import com.dornevia.elrivik.R
import com.kingja.loadsir.callback.Callback

class ErrorCallback : Callback() {
    override fun onCreateView(): Int {
        //错误页显示layout
        return R.layout.kbl_sdk_layout_error
    }
}
