package com.st.stunningfakegirls;

import android.widget.CompoundButton;

class MuteCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MainActivity activity;

    MuteCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Mirrors the checkbox into isMuted. StartCallClickListener reads the checkbox itself.
        this.activity.isMuted = isChecked;
    }
}
