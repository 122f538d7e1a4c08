// Stand-in for the Kuaishou ad SDK's native ad (com.kwad.components.ad.c.c), not served: holds its AdTemplate in field a and AdInfo in field b.
package com.kwad.components.ad.c;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public class c implements KsNativeAd {
    private final AdTemplate a;
    private final AdInfo b;

    public c(AdTemplate a, AdInfo b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public int getMaterialType() {
        return b.materialType;
    }

    @Override
    public List<KsImage> getImageList() {
        List<KsImage> images = new ArrayList<>();
        for (String url : b.imageUrls) {
            images.add(() -> url);
        }
        return images;
    }

    @Override
    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        // post runs once the container is attached.
        container.post(() -> listener.onAdShow(this));
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
    }
}
