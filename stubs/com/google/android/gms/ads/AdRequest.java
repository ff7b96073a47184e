package com.google.android.gms.ads;

/** Stand-in for the ads SDK: a request that no ad service receives. */
public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
