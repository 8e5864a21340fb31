/*
 * Shows the staged incoming call. onCreate picks one of five preview layouts, or the default
 * incoming_call layout, from the saved "action_key" theme. It fills name, number and picture from
 * intent extras, and starts the default ringtone and a looping vibration unless the extras turn
 * them off. It wires the end, answer and hang-up buttons to listener classes and posts a
 * CallCleanupRunnable for 50 seconds later. onDestroy stops sound and vibration, releases
 * FakeCallReciever's wake lock if held and re-enables its keyguard lock.
 */
package com.st.stunningfakegirls;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.st.stunningfakegirls.util.PreferenceHelper;

import java.util.Timer;
import java.util.concurrent.TimeUnit;

/**
 * Receiving Phone Call screen
 *
 */

public class PhoneCall extends BaseActivity {

    TextView numberText, callerNameText, incomingText, timerText;
    String phoneNumber, callerName, imagePath;
    ImageView endButton, answerButton, hangUpButton, callerImage;
    /**
     * Static handle to the most recently created call screen, set in onCreate.
     */
    public static PhoneCall instance;
    Ringtone ringtone;
    Vibrator vibrator;
    Timer timer;
    long startTime;
    long elapsedTime;
    int imageId;
    String smsSentAction = "SMS_SENT";
    String smsDeliveredAction = "SMS_DELIVERED";

    /**
     * Theme index read from preferences: 1 to 5 select preview1 to preview5, and any other value
     * selects the default layout.
     */
    private int action = 0;

    /**
     * Handler bound to this screen; onDestroy drops its queued messages when a timer exists.
     */
    public Handler timerHandler = new CallTimerHandler(this);

    @Override
    public void onBackPressed() {

        // Back works only when the API level is strictly between ICE_CREAM_SANDWICH (14) and
        // JELLY_BEAN (16), that is on level 15. Everywhere else the press is swallowed and the
        // call screen stays.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk > Build.VERSION_CODES.ICE_CREAM_SANDWICH
                && sdk < Build.VERSION_CODES.JELLY_BEAN) {
            super.onBackPressed();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Lets the call screen appear over the lock screen, dismiss a non-secure keyguard and
        // switch the display on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        action = PreferenceHelper.getInt(this, "action_key", 0);
        int layoutId;
        switch (action) {

            case 1:
                layoutId = R.layout.preview1;
                break;

            case 2:
                layoutId = R.layout.preview2;
                break;

            case 3:
                layoutId = R.layout.preview3;
                break;

            case 4:
                layoutId = R.layout.preview4;
                break;
            case 5:
                layoutId = R.layout.preview5;
                break;

            default:
                layoutId = R.layout.incoming_call;
                break;
        }


        setContentView(layoutId);

        callerNameText = PhoneCall.this.findViewById(R.id.incomingName);
        incomingText = PhoneCall.this.findViewById(R.id.incomingTxt);
        timerText = PhoneCall.this.findViewById(R.id.timerTxt);
        callerImage = PhoneCall.this.findViewById(R.id.image);

        callerName = getIntent().getStringExtra("name");
        phoneNumber = getIntent().getStringExtra("number");
        imagePath = getIntent().getStringExtra("image");
        Log.e(PhoneCall.class.getName(), "imagePath========  " + imagePath);


        // Both extras default to true when absent.
        boolean ringing = getIntent().getBooleanExtra("isRinging", true);
        boolean vibrated = getIntent().getBooleanExtra("isVibrated", true);
        imageId = getIntent().getIntExtra("imageId", 0);

        if (imagePath != null) {
            Uri uri = Uri.parse(imagePath);
            callerImage.setImageURI(uri);
            Log.e("PhoneCall", "onCreate: imagePath '" + imagePath);
        }
        // Checked after imagePath, so a nonzero drawable id replaces any picture loaded from the
        // path.
        if (imageId != 0) {
            callerImage.setImageResource(imageId);
        }

        // A missing ringtone or a playback error is caught and printed, leaving the call silent
        // instead of crashing.
        if (ringing) try {
            ringtone = RingtoneManager.getRingtone(PhoneCall.this, Settings.System.DEFAULT_RINGTONE_URI);
            ringtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (vibrated) {

            // Waveform timings with repeat index 0: wait 500 ms, vibrate 500 ms, then loop from
            // the start until cancel() in onDestroy.
            long[] pattern = {500, 500};
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Android O and later take a VibrationEffect. Older levels use the pattern overload,
            // which means the same thing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0));
            } else {
                vibrator.vibrate(pattern, 0);
            }
        }

        RelativeLayout ll = findViewById(R.id.linearLayout1);
        // Built with zero duration and not started in this method.
        CallCountdownTimer countDownTimer = new CallCountdownTimer(0, 1000);

        endButton = this.findViewById(R.id.endButton);
        hangUpButton = this.findViewById(R.id.hangUpButton);
        answerButton = this.findViewById(R.id.answerButton);

        endButton.setOnClickListener(new CloseCallListener(this));

        answerButton.setOnClickListener(new AnswerCallListener(this));

        hangUpButton.setOnClickListener(new EndCallClickListener(this));

        numberText = PhoneCall.this.findViewById(R.id.incomingnum);

        callerNameText.setText(callerName);
        numberText.setText(phoneNumber);

        Handler mHandler = new Handler();
        // 50 * 1000 ms, so CallCleanupRunnable runs 50 seconds after the screen is created.
        mHandler.postDelayed(new CallCleanupRunnable(this), 50 * 1000);
    }


    @Override
    public void onDestroy() {

        // The try with an empty catch makes sure super.onDestroy runs even if a release step
        // throws.
        try {
            if (timer != null) {
                timer.cancel();
                timerHandler.removeCallbacksAndMessages(null);
            }
            // The call ends with its screen: sound and vibration stop, the screen may sleep and
            // the device locks again.
            if (ringtone != null) {
                ringtone.stop();
            }
            if (vibrator != null) {
                vibrator.cancel();
            }
            // isHeld guards against releasing a wake lock that is not held, which would throw.
            if (FakeCallReciever.wakeLock != null && FakeCallReciever.wakeLock.isHeld()) {
                FakeCallReciever.wakeLock.release();
            }
            if (FakeCallReciever.keyguardLock != null) {
                FakeCallReciever.keyguardLock.reenableKeyguard();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    public class CallCountdownTimer extends CountDownTimer {

        public CallCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Log.d(CallCountdownTimer.class.getName(), "millisUntilFinished======" + millisUntilFinished);
            // Splits the remaining time into hours, minutes within the hour and seconds within the
            // minute. For example, 3725000 ms gives 1 h, 62 - 60 = 2 min and 3725 - 3720 = 5 s,
            // shown as 01:02:05.
            String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            System.out.println(hms);

            timerText.setText(hms);
        }

        @Override
        public void onFinish() {
        }
    }
}
