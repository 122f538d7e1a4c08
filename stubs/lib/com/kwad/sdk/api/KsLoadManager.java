// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not served: loads ads for a scene.
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {
    void loadNativeAd(KsScene scene, NativeAdListener listener);

    interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> list);
    }
}
