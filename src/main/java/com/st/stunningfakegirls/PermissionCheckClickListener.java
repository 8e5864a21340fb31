/*
 * Guards the splash screen's continue button. If runtime permissions are missing, it shows the
 * consent dialog with request code 456. If overlay permission is missing, it shows an alert and
 * stops. Only when both are granted does it show a loaded interstitial or open the option screen.
 */
package com.st.stunningfakegirls;

import android.view.View;

import com.st.stunningfakegirls.util.AppHelper;

class PermissionCheckClickListener implements View.OnClickListener {
    final SplashScreen splash;

    PermissionCheckClickListener(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        if (!SplashScreen.hasPermissions(splash, splash.permissions)) {
            splash.showConsentDialog(456);
        } else {
            if(!AppHelper.hasOverlayPermission(splash))
            {
                splash.showAlert("Permission Requested!", splash.getResources().getString(R.string.permission_desc));
                return;
            }
            // With an ad loaded, shows it instead of opening the option screen.
            if (splash.isAdLoaded()) {
                splash.interstitialAd.show();
            } else {
                splash.openOptionScreen();
            }
        }
    }
}
