// Stand-in for the Google Mobile Ads SDK, which is not served here; there is no ad server, so no ad ever fills.
package com.google.android.gms.ads.d;

/** Hears the start-up status. */
public interface c {
    void a(b_2 status);
}
