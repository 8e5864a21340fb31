package com.st.stunningfakegirls;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class OptionAdListener extends AdListener {

    final OptionScreen screen;

    OptionAdListener(OptionScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a() {
        // Loads a new ad, then applies the choice stored by EnableClickListener or
        // DisableClickListener.
        this.screen.loadAd();
        this.screen.openNextScreen(this.screen.enabled);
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
