/*
 * Records that the privacy terms were accepted, then opens the splash screen, when the accept view
 * is tapped.
 */
package com.st.stunningfakegirls;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class PrivacyAcceptListener implements View.OnClickListener {

    final PrivacyActivity activity;

    PrivacyAcceptListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This file is named by the package, separate from PreferenceHelper's "app_preferences".
        SharedPreferences.Editor edit = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
        edit.putBoolean("privacycheck", true);
        // commit writes synchronously, so the flag is already stored before the splash screen
        // opens.
        edit.commit();
        activity.openSplashScreen();
    }
}
