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
        // Formats as HH:MM:SS, e.g. 3,725,000 ms gives 01:02:05. Hours are not wrapped at 24.
        String print = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(call.callDurationMillis),
                TimeUnit.MILLISECONDS.toMinutes(call.callDurationMillis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(call.callDurationMillis)),
                TimeUnit.MILLISECONDS.toSeconds(call.callDurationMillis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(call.callDurationMillis))
        );
        System.out.println(print);
        // This touches a view, so this handler must be bound to the main looper.
        call.callTimerText.setText(print);
    }
}
