/*
 * Forwards a click to a command: a Command instance is executed, and any other ICommand gets
 * onClick with the stored view.
 */
package elrivik.viewmodel.click;

import android.view.View;

import com.dornevia.elrivik.viewmodel.bindadapter.command.Command;
import com.dornevia.elrivik.viewmodel.bindadapter.command.ICommand;

public class CommandClickListener implements View.OnClickListener {
    public final ICommand command;
    public final View view;

    public CommandClickListener(ICommand command, View view) {
        this.command = command;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The stored view is passed, not the clicked one; a null command fails instanceof and then
        // throws NullPointerException on onClick.
        if (command instanceof Command) {
            command.execute();
        } else {
            command.onClick(view);
        }
    }
}
