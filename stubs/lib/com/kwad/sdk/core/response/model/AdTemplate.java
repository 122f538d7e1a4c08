// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not served: the request an ad answered.
package com.kwad.sdk.core.response.model;

public class AdTemplate {
    public long posId;
}
