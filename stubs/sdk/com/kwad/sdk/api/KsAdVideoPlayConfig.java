// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): only the members this app calls.
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {

    private boolean videoSoundEnable;

    public void setVideoSoundEnable(boolean videoSoundEnable) {
        this.videoSoundEnable = videoSoundEnable;
    }

    public static class Builder {

        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig();
        }
    }
}
