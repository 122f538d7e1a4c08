package com.dornevia.elrivik.viewmodel.bindadapter.command

/**
 * A command that needs no view; the click runs execute.
 */
interface Command : ICommand {
    override fun execute()
}
