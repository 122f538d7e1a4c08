package com.dornevia.elrivik.viewmodel.bindadapter.command

import android.view.View

/**
 * A click action bound through the "command" attribute: a Command runs execute, any other command
 * gets onClick with its view.
 */
interface ICommand {
    fun execute() {}

    fun onClick(view: View) = execute()
}
