package com.st.stunningfakegirls;

import com.google.android.gms.ads.d.b_2;
import com.google.android.gms.ads.d.c;

    class AdLoadListener implements c {
        final SplashScreen splash;

        AdLoadListener(SplashScreen splash) {
            this.splash = splash;
        }

        /**
         * Does nothing with the reported status.
         */
        @Override
        public void a(b_2 status) {

        }
    }
