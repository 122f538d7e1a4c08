/*
 * Gson and HtmlCompat shortcuts for serialising objects and rendering HTML.
 */
package com.dornevia.mvvm.ext.util

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.google.gson.Gson

/**
 * Builds a new Gson on each call.
 */
fun Any?.toJson(): String = Gson().toJson(this)

fun String.toHtml(flag: Int = HtmlCompat.FROM_HTML_MODE_LEGACY): Spanned = HtmlCompat.fromHtml(this, flag)
