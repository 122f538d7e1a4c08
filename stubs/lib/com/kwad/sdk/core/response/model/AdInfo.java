// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not served: the material of one ad.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdInfo {
    public int materialType;
    public List<String> imageUrls = new ArrayList<>();
}
