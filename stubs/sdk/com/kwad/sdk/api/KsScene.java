// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): only the members this app calls.
package com.kwad.sdk.api;

public class KsScene {

    private final long posId;
    private final int width;
    private final int height;

    private KsScene(Builder builder) {
        this.posId = builder.posId;
        this.width = builder.width;
        this.height = builder.height;
    }

    public long getPosId() {
        return posId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {

        private final long posId;
        private int width;
        private int height;

        public Builder(long posId) {
            this.posId = posId;
        }

        /** Accepted and ignored, as are the bid responses: a blank ad looks the same either way. */
        public Builder screenOrientation(int orientation) {
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            return this;
        }

        public Builder setBidResponseV2(String bidResponse) {
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
