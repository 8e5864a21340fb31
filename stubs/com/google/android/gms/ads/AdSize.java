// Stand-in for the Google Mobile Ads SDK, which is not served here; there is no ad server, so no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /** Adaptive banner size for the given width in dp. */
    public static AdSize a(Context context, int widthDp) {
        return new AdSize();
    }
}
