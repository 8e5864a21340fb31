/*
 * Saves the call screen's selected theme index under the "action_key" preference, confirms it with
 * a toast and closes the screen.
 */
package com.st.stunningfakegirls;

import android.view.View;
import android.widget.Toast;

import com.st.stunningfakegirls.util.PreferenceHelper;

class CallThemeClickListener implements View.OnClickListener {

    final CallScreensActivity activity;

    CallThemeClickListener(CallScreensActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PreferenceHelper.putInt(this.activity, "action_key", this.activity.selectedTheme);
        // selectedTheme is zero-based, so a stored 0 shows as "Theme 1" in the toast.
        Toast.makeText(activity, "Call Screen Theme " + (activity.selectedTheme + 1) + " Selected", Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }
}
