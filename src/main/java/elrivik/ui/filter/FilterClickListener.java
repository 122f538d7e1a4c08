/*
 * Maps a fixed position to a filter index and passes it to switchFilter on the view model of the
 * host, which is cast to the anchor home filter binding.
 */
package elrivik.ui.filter;

import android.view.View;

import com.dornevia.elrivik.databinding.ElriVikAnchorHomeChildFilterBindingImpl;
import com.dornevia.elrivik.viewmodel.state.AnchorHomeChildViewModel;

public final class FilterClickListener implements View.OnClickListener {
    public final FilterHost host;
    /**
     * Positions 1 to 5 map to filters 0, 1, 1, 2, 2; for example, position 3 switches to filter 1,
     * and any other position does nothing.
     */
    public final int position;

    public FilterClickListener(FilterHost host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A host that is not an ElriVikAnchorHomeChildFilterBindingImpl fails the cast with
        // ClassCastException; a null view model skips the switch.
        if (host != null) {
            switch(position) {
                case 1: {
                    AnchorHomeChildViewModel vm = ((ElriVikAnchorHomeChildFilterBindingImpl)host).viewModel;
                    if (vm != null) {
                        vm.switchFilter(0);
                    }
                    break;
                }
                case 2: {
                    AnchorHomeChildViewModel vm = ((ElriVikAnchorHomeChildFilterBindingImpl)host).viewModel;
                    if (vm != null) {
                        vm.switchFilter(1);
                    }
                    break;
                }
                case 3: {
                    AnchorHomeChildViewModel vm = ((ElriVikAnchorHomeChildFilterBindingImpl)host).viewModel;
                    if (vm != null) {
                        vm.switchFilter(1);
                    }
                    break;
                }
                case 4: {
                    AnchorHomeChildViewModel vm = ((ElriVikAnchorHomeChildFilterBindingImpl)host).viewModel;
                    if (vm != null) {
                        vm.switchFilter(2);
                    }
                    break;
                }
                case 5: {
                    AnchorHomeChildViewModel vm = ((ElriVikAnchorHomeChildFilterBindingImpl)host).viewModel;
                    if (vm != null) {
                        vm.switchFilter(2);
                    }
                    break;
                }
            }

        } else {
            // Throwing null raises a NullPointerException, so a null host fails on click rather
            // than at construction.
            throw null;
        }
    }

    /**
     * Empty marker type; its only use here is being cast to the binding class.
     */
    public interface FilterHost {
    }
}
