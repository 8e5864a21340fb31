/*
 * Records the choice as disabled. It then shows the interstitial if one is loaded, and otherwise
 * opens the next screen at once with that flag.
 */
package com.st.stunningfakegirls;

import android.view.View;

class DisableClickListener implements View.OnClickListener {
    final OptionScreen screen;

    DisableClickListener(OptionScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        this.screen.enabled = false;
        if (this.screen.isAdLoaded()) {
            // OptionAdListener's onAdClosed reads screen.enabled, so the flag is set before
            // show().
            this.screen.interstitialAd.show();
        } else {
            this.screen.openNextScreen(screen.enabled);
        }
    }
}
