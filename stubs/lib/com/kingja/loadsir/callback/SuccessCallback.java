// Stand-in for LoadSir (com.kingja.loadsir), not served: the success state, which shows the registered content itself.
package com.kingja.loadsir.callback;

public class SuccessCallback extends Callback {
    @Override
    public int onCreateView() {
        return 0;
    }
}
