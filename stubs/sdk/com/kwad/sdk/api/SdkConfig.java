// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): only the members this app calls.
package com.kwad.sdk.api;

public class SdkConfig {

    private final String appId;

    private SdkConfig(Builder builder) {
        this.appId = builder.appId;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {

        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /** Accepted and ignored: nothing here reads the app name. */
        public Builder appName(String appName) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
