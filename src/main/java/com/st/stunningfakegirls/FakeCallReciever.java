/*
 * Turns a broadcast into a full-screen incoming-call screen. onReceive copies the caller name,
 * number, image URI, image id and the ring and vibrate flags into an intent for PhoneCall and
 * starts it in a fresh task. It then turns the screen on with a wake lock and disables the
 * keyguard. Any exception from these steps is printed and not rethrown.
 */
package com.st.stunningfakegirls;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

public class FakeCallReciever extends BroadcastReceiver {
    // Static because each broadcast gets a new receiver; PhoneCall.onDestroy releases both.
    static PowerManager.WakeLock wakeLock;
    static KeyguardManager.KeyguardLock keyguardLock;


    @Override
    public void onReceive(Context context, Intent intent) {
        String nameBundle = intent.getStringExtra("name");
        String numberBundle = intent.getStringExtra("number");
        String imageUriBundle = intent.getStringExtra("image");

        // Absent flags default to true, so the call rings and vibrates unless the sender says
        // otherwise.
        boolean ringtoneBool = intent.getBooleanExtra("isRinging", true);
        boolean vibrateBool = intent.getBooleanExtra("isVibrated", true);
        // A missing image id defaults to 0.
        int imageId = intent.getIntExtra("imageId",0);

        Log.e("sam Call", "vibrateBool========>" + vibrateBool + " ringtoneBool======  " + ringtoneBool);

        Intent fakeIntent = new Intent();
        fakeIntent.setClass(context, PhoneCall.class);
        // NEW_TASK is required to start an activity from a receiver's context, and CLEAR_TASK
        // makes PhoneCall the only activity in that task.
        fakeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);

        fakeIntent.putExtra("name", nameBundle);
        fakeIntent.putExtra("number", numberBundle);
        fakeIntent.putExtra("image", imageUriBundle);
        fakeIntent.putExtra("isRinging", ringtoneBool);
        fakeIntent.putExtra("isVibrated", vibrateBool);
        fakeIntent.putExtra("imageId",imageId);
        try {
            context.startActivity(fakeIntent);

            PowerManager powermgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken, and
            // ON_AFTER_RELEASE keeps it lit briefly after release.
            wakeLock = powermgr.newWakeLock(PowerManager.FULL_WAKE_LOCK
                            | PowerManager.ACQUIRE_CAUSES_WAKEUP
                            | PowerManager.ON_AFTER_RELEASE,
                    "wakelock:9700");
            // Acquired with no timeout, so the lock stays held until it is released.
            wakeLock.acquire();
            KeyguardManager keyguardMgr = (KeyguardManager) context
                    .getSystemService(Context.KEYGUARD_SERVICE);
            keyguardLock = keyguardMgr.newKeyguardLock("AppKeyguardLock");
            // With the keyguard off, the call screen shows without unlocking until the call closes.
            keyguardLock.disableKeyguard();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
