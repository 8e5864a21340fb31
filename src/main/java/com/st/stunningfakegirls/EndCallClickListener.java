/*
 * Declines the ringing call on a tap. It stops any ringtone and vibration, each checked for null,
 * then finishes the call activity.
 */
package com.st.stunningfakegirls;

import android.view.View;

class EndCallClickListener implements View.OnClickListener {
    final PhoneCall call;

    EndCallClickListener(PhoneCall call) {
        this.call = call;
    }

    @Override
    public void onClick(View view) {
        if (this.call.ringtone != null) {
            this.call.ringtone.stop();
        }
        if (this.call.vibrator != null) {
            this.call.vibrator.cancel();
        }
        this.call.finish();
    }
}
