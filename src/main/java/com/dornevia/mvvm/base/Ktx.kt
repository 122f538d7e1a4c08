package com.dornevia.mvvm.base

import android.app.Application
import android.content.Context

/**
 * Holds the host's Application, set once by the SDK's init before anything reads it.
 */
object Ktx {
    lateinit var app: Application
}

fun getAppContext(): Context = Ktx.app
