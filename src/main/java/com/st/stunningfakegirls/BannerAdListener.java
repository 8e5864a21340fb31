package com.st.stunningfakegirls;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Makes the ad container visible when onAdLoaded() fires; loadBanner keeps it hidden until then.
 */
class BannerAdListener extends AdListener {
    final BaseActivity activity;

    BannerAdListener(BaseActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onAdLoaded() {
        activity.adContainer.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
