/*
 * Shows a call's elapsed time as hours:minutes:seconds in that call's timer text each time a
 * message arrives, reading the call's elapsedTime field fresh on every message rather than keeping
 * any time of its own.
 */
package com.st.stunningfakegirls;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

class CallTimerHandler extends Handler {

    final PhoneCall call;

    CallTimerHandler(PhoneCall call) {
        this.call = call;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        // Minutes and seconds subtract the whole larger units already counted, so 3,725,000 ms
        // gives 1 hour, 62-60=2 minutes and 3725-3720=5 seconds, printed as "01:02:05"; hours
        // never wrap.
        String print = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(call.elapsedTime),
                TimeUnit.MILLISECONDS.toMinutes(call.elapsedTime) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(call.elapsedTime)),
                TimeUnit.MILLISECONDS.toSeconds(call.elapsedTime) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(call.elapsedTime))
        );
        System.out.println(print);
        call.timerText.setText(print);
    }
}
