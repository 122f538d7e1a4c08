package com.dornevia.mvvm.callback.databind

import androidx.databinding.ObservableField

/**
 * An ObservableField<String> whose get() gives "" instead of null.
 */
class StringObservableField(value: String = "") : ObservableField<String>(value) {
    override fun get(): String = super.get() ?: ""
}
