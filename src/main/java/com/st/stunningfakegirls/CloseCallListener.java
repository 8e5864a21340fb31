package com.st.stunningfakegirls;

import android.view.View;

class CloseCallListener implements View.OnClickListener {
    final PhoneCall call;

    CloseCallListener(PhoneCall call) {
        this.call = call;
    }

    @Override
    public void onClick(View view) {
        // Finishes without stopping ringtone or vibration, unlike EndCallClickListener.
        this.call.finish();
    }
}
