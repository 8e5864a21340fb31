package com.st.stunningfakegirls;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class StartCallClickListener implements View.OnClickListener {
    final MainActivity activity;

    StartCallClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Number is checked before name, so with both empty only the number prompt appears.
        if (this.activity.numberEdit.getText() == null || this.activity.numberEdit.getText().toString().length() <= 0) {
            Toast.makeText(this.activity, "Enter the number", Toast.LENGTH_SHORT).show();
        } else if (this.activity.nameEdit.getText() == null || this.activity.nameEdit.getText().toString().length() <= 0) {
            Toast.makeText(this.activity, "Enter the name", Toast.LENGTH_SHORT).show();
        } else {
            // Each screen exposes itself through getAppContext. The casts require that value to be
            // exactly that class.
            if (SplashScreen.getAppContext() != null) {
                ((SplashScreen) SplashScreen.getAppContext()).closeSplash();
            }
            if (OptionScreen.getContext() != null) {
                ((OptionScreen) OptionScreen.getContext()).closeScreen();
            }
            if (SelectGirlFriend.getAppContext() != null) {
                ((SelectGirlFriend) SelectGirlFriend.getAppContext()).closeScreen();
            }
            Intent intentAlarm = new Intent(this.activity.getApplicationContext(), FakeCallReciever.class);
            this.activity.interstitialAd =null;
            if (this.activity.nameEdit.getText() != null && this.activity.nameEdit.getText().toString().length() > 0) {
                intentAlarm.putExtra("name", this.activity.nameEdit.getText().toString());
            }
            if (this.activity.numberEdit.getText() != null && this.activity.numberEdit.getText().toString().length() > 0) {
                intentAlarm.putExtra("number", this.activity.numberEdit.getText().toString());
            }
            // Ringtone and vibrate come from the checkboxes directly rather than the mirrored fields.
            intentAlarm.putExtra("isRinging", this.activity.ringtoneToggle.isChecked());
            intentAlarm.putExtra("isVibrated", this.activity.vibrateToggle.isChecked());
            intentAlarm.putExtra("image", this.activity.imagePath);
            intentAlarm.putExtra("imageId", this.activity.selectedImageId);
            // A call still pending shares this PendingIntent, so its extras are replaced.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this.activity.getApplicationContext(), 0, intentAlarm, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) this.activity.getSystemService(Context.ALARM_SERVICE);
            int times;
            // selectedDuration must start with a whole number of seconds: "30 sec" gives 30, and the
            // alarm fires at now + 30000 ms. A non-numeric first word throws
            // NumberFormatException. A null selectedDuration schedules nothing, but the activity still
            // finishes.
            if (this.activity.selectedDuration != null) {
                this.activity.selectedDuration = this.activity.selectedDuration.trim();
                times = Integer.parseInt(this.activity.selectedDuration.split(" ")[0]);
                // RTC_WAKEUP uses wall-clock time and wakes the device.
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + times * 1000, pendingIntent);
            }
            this.activity.finish();
        }
    }
}
