/*
 * Ad callbacks for OptionScreen's interstitial. When the ad closes, it starts loading a fresh ad
 * and then opens the next screen with the stored enabled flag. A successful load is logged, and a
 * failed load is only passed to the base class.
 */
package com.st.stunningfakegirls;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class OptionAdListener extends AdListener {

    final OptionScreen screen;

    OptionAdListener(OptionScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdClosed() {
        this.screen.loadAd();
        this.screen.openNextScreen(this.screen.enabled);
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
        Log.e("OptionScreen", "onAdLoaded:  Hello Alex");
        super.onAdLoaded();
    }
}
