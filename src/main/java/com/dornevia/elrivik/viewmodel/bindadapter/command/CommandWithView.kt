package com.dornevia.elrivik.viewmodel.bindadapter.command

import android.view.View
import androidx.databinding.Observable

/**
 * A command that gets the clicked view. It is an Observable so a binding can register it, but it
 * never reports a change.
 */
interface CommandWithView : ICommand, Observable {
    fun execute(view: View?)

    override fun onClick(view: View) = execute(view)

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {}

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {}
}
