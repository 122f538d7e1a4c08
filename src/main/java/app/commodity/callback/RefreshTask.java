/*
 * Timer task that, on each run, asks the held fragment for its next barrage tick.
 */
package app.commodity.callback;

import com.dornevia.elrivik.ui.fragment.anchorHome.AnchorHomeFragment;

import java.util.TimerTask;

public final class RefreshTask extends TimerTask {
    public final AnchorHomeFragment fragment;

    public RefreshTask(AnchorHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A java.util.Timer runs this on its own thread, not the main thread.
        this.fragment.onBarrageTick();
    }
}
