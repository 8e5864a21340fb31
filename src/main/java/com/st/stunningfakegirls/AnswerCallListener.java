/*
 * Switches the simulated call from ringing to answered on a tap. It silences the ringtone and
 * vibration, swaps the visible controls, and starts a timer that reports how long the call has
 * lasted.
 */
package com.st.stunningfakegirls;

import android.view.View;

import java.util.Timer;

class AnswerCallListener implements View.OnClickListener {
    final PhoneCall call;

    AnswerCallListener(PhoneCall call) {
        this.call = call;
    }

    @Override
    public void onClick(View view) {
        this.call.incomingText.setVisibility(View.GONE);
        long startTime = System.currentTimeMillis();
        this.call.timer = new Timer();
        // The task runs at once and then every 1000 ms, and each run measures from startTime
        // rather than counting ticks.
        this.call.timer.schedule(new CallTimerTask(this, startTime), 0, 1000);
        if (this.call.ringtone != null) {
            this.call.ringtone.stop();
        }
        if (this.call.vibrator != null) {
            this.call.vibrator.cancel();
        }
        this.call.timerText.setVisibility(View.VISIBLE);
        this.call.hangUpButton.setVisibility(View.VISIBLE);
        this.call.answerButton.setVisibility(View.GONE);
        this.call.endButton.setVisibility(View.GONE);
    }
}
