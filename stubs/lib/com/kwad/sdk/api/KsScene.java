// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not served: an ad request for one slot.
package com.kwad.sdk.api;

public class KsScene {
    final long posId;
    final int width;
    final int adNum;

    private KsScene(Builder builder) {
        posId = builder.posId;
        width = builder.width;
        adNum = builder.adNum;
    }

    public static class Builder {
        private final long posId;
        private int width;
        private int adNum = 1;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
