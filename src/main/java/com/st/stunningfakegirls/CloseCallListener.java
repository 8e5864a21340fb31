package com.st.stunningfakegirls;

import android.view.View;

class CloseCallListener implements View.OnClickListener {
    final PhoneCall call;

    CloseCallListener(PhoneCall call) {
        this.call = call;
    }

    @Override
    public void onClick(View view) {
        // Unlike EndCallClickListener, leaves stopping the ringtone and vibration to onDestroy.
        this.call.finish();
    }
}
