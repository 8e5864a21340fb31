package com.st.stunningfakegirls;

import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;

class PermissionRetryClickListener implements View.OnClickListener {
    final SplashScreen splashScreen;
    final int REQ_CODE;

    PermissionRetryClickListener(SplashScreen splashScreen, int REQ_CODE) {
        this.splashScreen = splashScreen;
        this.REQ_CODE = REQ_CODE;
    }

    @Override
    public void onClick(View view) {
        // Closes the consent dialog before asking again, then requests splash.permissions under
        // REQ_CODE so the result can be matched.
        splashScreen.consentDialog.dismiss();
        ActivityCompat.requestPermissions(splashScreen, splashScreen.permissions, REQ_CODE);
        Log.e("srrequestmypermission", "not granted");
    }
}
