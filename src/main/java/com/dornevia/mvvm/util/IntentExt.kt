package com.dornevia.mvvm.util

import android.content.Intent

/**
 * The extra under key, or defaultValue when it is absent or of another type.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Intent.get(key: String, defaultValue: T? = null): T? = extras?.get(key) as? T ?: defaultValue
