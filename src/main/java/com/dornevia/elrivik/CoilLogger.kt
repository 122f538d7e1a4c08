/*
 * Routes Coil's internal logging into LogUtils.
 */
package com.dornevia.elrivik

import android.util.Log
import coil.util.Logger
import com.blankj.utilcode.util.LogUtils

class CoilLogger : Logger {

    /**
     * The getter always reports Log.WARN and the setter discards its value, so the level cannot be
     * changed at runtime.
     */
    override var level: Int
        get() = Log.WARN
        set(value) {}

    /**
     * Tag, priority and throwable are ignored, so every message is logged at debug level under
     * "coil".
     */
    override fun log(tag: String, priority: Int, message: String?, throwable: Throwable?) {
        LogUtils.d("coil", message)
    }
}
