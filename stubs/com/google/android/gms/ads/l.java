// Stand-in for the Google Mobile Ads SDK, which is not served here; there is no ad server, so no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.d.b_2;
import com.google.android.gms.ads.d.c;

/** SDK start-up. */
public class l {
    public static void a(Context context, c listener) {
        listener.a(new b_2());
    }
}
