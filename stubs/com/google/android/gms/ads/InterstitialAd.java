// Stand-in for the Google Mobile Ads SDK, which is not served here; there is no ad server, so no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /** Ad unit id. */
    public void a(String adUnitId) {
    }

    /** Load: nothing fills. */
    public void a(AdRequest request) {
    }

    public void a(AdListener adListener) {
    }

    /** Whether an ad is loaded: never. */
    public boolean b() {
        return false;
    }

    /** Show: there is never an ad to show. */
    public void c() {
    }
}
