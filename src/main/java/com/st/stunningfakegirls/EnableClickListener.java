/*
 * Records the choice as enabled. It then shows the interstitial if one is loaded, and otherwise
 * opens the next screen at once with that flag.
 */
package com.st.stunningfakegirls;

import android.view.View;

class EnableClickListener implements View.OnClickListener {

    final OptionScreen screen;

    EnableClickListener(OptionScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        this.screen.enabled = true;
        if (this.screen.isAdLoaded()) {
            // OptionAdListener's onAdClosed reads screen.enabled, so the flag is set before
            // show().
            this.screen.interstitialAd.show();
        } else {
            this.screen.openNextScreen(this.screen.enabled);
        }
    }
}
