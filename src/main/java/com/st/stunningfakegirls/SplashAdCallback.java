/*
 * Interstitial ad listener for the splash screen. When the ad closes, it requests the next ad and
 * only then opens the option screen, so later taps can find an ad ready.
 */
package com.st.stunningfakegirls;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class SplashAdCallback extends AdListener {
    final SplashScreen splash;

    SplashAdCallback(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void onAdClosed() {
        splash.loadInterstitialAd();
        splash.openOptionScreen();
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.e("SplashScreen", "onAdLoaded:  Hello Alex");
    }
}
