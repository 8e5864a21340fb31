/*
 * Stops any vibration and ringtone on the call, skipping whichever is null, then finishes the call
 * activity. As a Runnable it can be posted or scheduled.
 */
package com.st.stunningfakegirls;

class CallCleanupRunnable implements Runnable {
    final PhoneCall call;

    CallCleanupRunnable(PhoneCall call) {
        this.call = call;
    }

    @Override
    public void run() {
        if (this.call.vibrator != null) {
            this.call.vibrator.cancel();
        }
        if (this.call.ringtone != null) {
            this.call.ringtone.stop();
        }
        this.call.finish();
    }
}
