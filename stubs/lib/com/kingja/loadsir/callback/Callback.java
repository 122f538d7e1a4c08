// Stand-in for LoadSir (com.kingja.loadsir), not served: a state page shown in place of registered content.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {

    /** Layout of this state page. */
    public abstract int onCreateView();

    /** True consumes a tap on the state page, so the reload listener is not called. */
    public boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
