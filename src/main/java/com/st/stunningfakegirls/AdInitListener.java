/*
 * Receives the callback that the Google Mobile Ads SDK fires once its initialization finishes, and
 * keeps a reference to the SplashScreen that created it.
 */
package com.st.stunningfakegirls;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

    class AdInitListener implements OnInitializationCompleteListener {
        /**
         * Set once in the constructor and held for as long as this listener lives.
         */
        final SplashScreen splash;

        AdInitListener(SplashScreen splash) {
            this.splash = splash;
        }

        /**
         * Does nothing with the reported status.
         */
        @Override
        public void onInitializationComplete(InitializationStatus status) {

        }
    }
