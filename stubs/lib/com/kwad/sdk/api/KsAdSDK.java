// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not served: keeps the config; with no ad server behind it, every load answers "no ad".
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class KsAdSDK {
    /** The error code the app retries as "no ad for this request". */
    static final int NO_AD = 40003;
    private static SdkConfig config;
    private static KsLoadManager loadManager;

    private KsAdSDK() {
    }

    public static synchronized boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        Handler main = new Handler(Looper.getMainLooper());
        loadManager = (scene, listener) -> main.post(() ->
                listener.onError(NO_AD, "no ad for slot " + scene.posId + ": no ad server behind this SDK"));
        return true;
    }

    /** Null until init. */
    public static synchronized KsLoadManager getLoadManager() {
        return loadManager;
    }
}
