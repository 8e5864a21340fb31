/*
 * Copies the vibrate checkbox's state into MainActivity.isVibrated on each change.
 */
package com.st.stunningfakegirls;

import android.widget.CompoundButton;

class VibrateCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MainActivity activity;

    VibrateCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.activity.isVibrated = isChecked;
    }
}
