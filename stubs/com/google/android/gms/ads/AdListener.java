// Stand-in for the Google Mobile Ads SDK, which is not served here; there is no ad server, so no ad ever fills.
package com.google.android.gms.ads;

public class AdListener {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load. */
    public void a(int errorCode) {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    /** The ad loaded. */
    public void d() {
    }
}
