/*
 * Checks the privacy consent gate of PrivacyActivity under Robolectric. On a first launch the
 * policy is shown with its link, and the start button saves a "privacycheck" flag and moves on to
 * SplashScreen. When the flag is already set, the policy stays hidden and SplashScreen opens by
 * itself after a delay. Each test builds its own activity, and the second one seeds the flag
 * before setup, so that order matters.
 */
package com.st.stunningfakegirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @Test
    public void firstRunShowsPolicyAndStartStoresConsent() {
        PrivacyActivity activity = Robolectric.setupActivity(PrivacyActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.privacyLayout).getVisibility());
        TextView text = activity.findViewById(R.id.myprivacytext);
        // The policy text is read as a Spanned so that its first URLSpan can be compared with the
        // privacy_url string resource; the cast fails if the view holds plain text.
        URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        assertEquals(activity.getString(R.string.privacy_url), links[0].getURL());
        assertTrue(text.getText().toString().contains("Privacy Policy"));

        activity.findViewById(R.id.getstart).performClick();

        // The flag lives in preferences named after the package, and the second test writes to
        // that same file to act as a later launch.
        assertTrue(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean("privacycheck", false));
        assertEquals(SplashScreen.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterRunsSkipTheConsentAndOpenTheSplashAfterTheDelay() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is stored before setupActivity runs onCreate.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean("privacycheck", true).commit();
        PrivacyActivity activity = Robolectric.setupActivity(PrivacyActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.privacyLayout).getVisibility());
        assertNull(shadowOf(activity).peekNextStartedActivity());

        long start = System.currentTimeMillis();
        Intent next = null;
        // Polls every 100 ms of real time, for at most 10 s, until an activity start is recorded;
        // idle() runs whatever has reached the main looper in the meantime.
        while (next == null && System.currentTimeMillis() - start < 10000) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        // The splash must not open before about three seconds; the check allows 100 ms below 3000.
        assertTrue(System.currentTimeMillis() - start >= 2900);
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
    }
}
