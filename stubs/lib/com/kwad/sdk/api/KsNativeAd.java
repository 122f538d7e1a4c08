// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not served: a loaded native ad that the app renders itself.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface KsNativeAd {
    int getMaterialType();

    List<KsImage> getImageList();

    /** Reports the ad's show once container is on screen, and a click on any of clickViews. */
    void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews, AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
