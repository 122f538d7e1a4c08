/*
 * Shortcut to the Application stored in Ktx.
 */
package com.dornevia.mvvm.base

import android.app.Application

/**
 * Throws until Ktx.app is set.
 */
val appContext: Application
    get() = Ktx.app
