// Stand-in for the Google Mobile Ads SDK, which is not served here; there is no ad server, so no ad ever fills.
package com.google.android.gms.ads;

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
