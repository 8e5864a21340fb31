package com.st.stunningfakegirls;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class SplashAdCallback extends AdListener {
    final SplashScreen splash;

    SplashAdCallback(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void a() {
        splash.loadInterstitialAd();
        splash.openOptionScreen();
        super.a();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    @Override
    public void d() {
        super.d();
        Log.e("SplashScreen", "onAdLoaded:  Hello Alex");
    }
}
