package com.st.stunningfakegirls;

import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;

class PermissionRetryClickListener implements View.OnClickListener {
    final SplashScreen splashScreen;
    final int requestCode;

    PermissionRetryClickListener(SplashScreen splashScreen, int requestCode) {
        this.splashScreen = splashScreen;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View view) {
        // Closes the consent dialog before asking again, then requests splash.permissions under
        // requestCode so the result can be matched.
        splashScreen.consentDialog.dismiss();
        ActivityCompat.requestPermissions(splashScreen, splashScreen.permissions, requestCode);
        Log.e("srrequestmypermission", "not granted");
    }
}
