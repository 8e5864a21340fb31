/*
 * Click handler that asks the splash screen to open the store page for one fixed package name.
 */
package com.st.stunningfakegirls;

import android.view.View;

class CurrentLocationLaunchListener implements View.OnClickListener {
    final SplashScreen splash;

    CurrentLocationLaunchListener(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        splash.openPlayStore("com.zinn.currentlocation");
    }
}
