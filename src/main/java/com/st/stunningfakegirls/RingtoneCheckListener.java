/*
 * Keeps MainActivity's isRinging flag in step with the ring checkbox each time the user toggles
 * it.
 */
package com.st.stunningfakegirls;

import android.widget.CompoundButton;

class RingtoneCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The activity whose flag is written, held for the listener's lifetime.
     */
    final MainActivity activity;

    RingtoneCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Mirrors the checkbox into isRinging. StartCallClickListener reads the checkbox itself.
        this.activity.isRinging = isChecked;
    }
}
