/*
 * Robolectric tests for PhoneCall, the incoming-call screen. When the scheduled alarm fires,
 * FakeCallReciever starts PhoneCall as a new task, and by then a wake lock is held and the
 * keyguard is disabled. The screen shows the caller from the extras, plays the default ringtone
 * and vibrates as requested. Answering starts an elapsed-time counter, and an unanswered call
 * closes itself after 50 s. Ending and destroying the screen releases the wake lock and enables
 * the keyguard again. ring builds the screen straight from an intent, skipping the alarm.
 */
package com.st.stunningfakegirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PhoneCallTest {

    /**
     * Registers the ringtone before building the screen, so the screen can create its player.
     */
    private static PhoneCall ring(boolean sound, boolean vibrate) {
        ringtoneAvailable();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneCall.class)
                .putExtra("name", "Anna").putExtra("number", "12345")
                .putExtra("isRinging", sound).putExtra("isVibrated", vibrate)
                .putExtra("imageId", R.drawable.girl1);
        return Robolectric.buildActivity(PhoneCall.class, intent).setup().get();
    }

    /** Lets RingtoneManager find a playable default ringtone, as a device has. */
    private static void ringtoneAvailable() {
        // MediaInfo(1000, 0) describes a 1000 ms clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Settings.System.DEFAULT_RINGTONE_URI), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static Vibrator vibrator() {
        return (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
    }

    private static int visibility(PhoneCall call, int id) {
        return call.findViewById(id).getVisibility();
    }

    @Test
    public void scheduledAlarmRingsTheCallScreen() throws Exception {
        ringtoneAvailable();
        MainActivity setup = MainActivityTest.fill("Anna", "12345");
        setup.findViewById(R.id.btn).performClick();
        AlarmManager alarms = (AlarmManager) setup.getSystemService(Context.ALARM_SERVICE);

        // send() fires the PendingIntent as the alarm would, and the idle delivers the broadcast.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The activity is started from the application context, which requires
        // FLAG_ACTIVITY_NEW_TASK because there is no calling activity task.
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhoneCall.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertFalse(keyguardEnabled());
        ActivityController<PhoneCall> screen = Robolectric.buildActivity(PhoneCall.class, started).setup();
        PhoneCall call = screen.get();
        assertEquals("Anna", ((TextView) call.findViewById(R.id.incomingName)).getText().toString());
        assertEquals("12345", ((TextView) call.findViewById(R.id.incomingnum)).getText().toString());
        assertNotNull(((ImageView) call.findViewById(R.id.image)).getDrawable());
        // ringtone and vibrator are filled only when the matching extra is true; the silent test
        // shows both left null.
        assertNotNull(call.ringtone);
        assertTrue(shadowOf(vibrator()).isVibrating());

        // Closing the call lets the screen sleep and the device lock again.
        call.findViewById(R.id.endButton).performClick();
        screen.destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(keyguardEnabled());
    }

    private static boolean keyguardEnabled() {
        KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        return shadowOf(keyguard.newKeyguardLock("test")).isEnabled();
    }

    @Test
    public void answerShowsARunningTimerAndHangUpStopsTheCall() throws Exception {
        PhoneCall call = ring(true, true);
        assertEquals(View.GONE, visibility(call, R.id.timerTxt));
        assertEquals(View.GONE, visibility(call, R.id.hangUpButton));

        call.findViewById(R.id.answerButton).performClick();
        // Answering stops vibration at once and swaps the incoming controls for the timer and the
        // hang-up button.
        assertFalse(shadowOf(vibrator()).isVibrating());
        assertEquals(View.GONE, visibility(call, R.id.incomingTxt));
        assertEquals(View.GONE, visibility(call, R.id.answerButton));
        assertEquals(View.GONE, visibility(call, R.id.endButton));
        assertEquals(View.VISIBLE, visibility(call, R.id.timerTxt));
        assertEquals(View.VISIBLE, visibility(call, R.id.hangUpButton));

        TextView timer = call.findViewById(R.id.timerTxt);
        long start = System.currentTimeMillis();
        // The counter follows wall-clock time, so the loop really sleeps and idles the looper
        // until 00:00:01 appears, giving up after 5 s.
        while (!timer.getText().toString().equals("00:00:01") && System.currentTimeMillis() - start < 5000) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("00:00:01", timer.getText().toString());

        call.findViewById(R.id.hangUpButton).performClick();
        assertTrue(call.isFinishing());
    }

    @Test
    public void silentCallRejectsAndClosesAfterFiftySeconds() {
        PhoneCall silent = ring(false, false);
        // With both extras false, neither a ringtone nor a vibrator is created.
        assertNull(silent.ringtone);
        assertNull(silent.vibrator);
        silent.findViewById(R.id.endButton).performClick();
        assertTrue(silent.isFinishing());

        // Reject only closes; the 50 s cleanup also stops the vibration.
        PhoneCall unanswered = ring(true, true);
        // Idling 49 s and then 1 s more pins the automatic close to the 50 s mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(49));
        assertFalse(unanswered.isFinishing());
        assertTrue(shadowOf(vibrator()).isVibrating());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(unanswered.isFinishing());
        assertFalse(shadowOf(vibrator()).isVibrating());
    }
}
