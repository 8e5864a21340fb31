package com.st.stunningfakegirls;

import android.util.Log;

import com.google.android.gms.ads.b_2;

class OptionAdListener extends b_2 {

    final OptionScreen screen;

    OptionAdListener(OptionScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a() {
        // Loads a new ad, then applies the choice stored by EnableClickListener or
        // DisableClickListener.
        this.screen.loadInterstitialAd();
        OptionScreen.access$300(this.screen, this.screen.enabled);
        super.a();
    }

    @Override
    public void a(int errorCode) {
        super.a(errorCode);
    }

    @Override
    public void d() {
        Log.e("OptionScreen", "onAdLoaded:  Hello Alex");
        super.d();
    }
}
