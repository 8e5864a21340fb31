package com.st.stunningfakegirls;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

    class AdLoadListener implements OnInitializationCompleteListener {
        final SplashScreen splash;

        AdLoadListener(SplashScreen splash) {
            this.splash = splash;
        }

        /**
         * Does nothing with the reported status.
         */
        @Override
        public void onInitializationComplete(InitializationStatus status) {

        }
    }
