/*
 * Robolectric tests for BaseActivity.requestPermission. A permission that is already held is
 * reported as granted at once. A request still outstanding goes to the system under code 100, and
 * its answer is mapped back to the caller's own code. Asking again while the permission is still
 * not held shows a "Permission Required" dialog that leads to the app details settings page.
 * Recorder subclasses BaseActivity and logs each callback as a string, so a whole sequence of
 * callbacks can be compared in one assertion.
 */
package com.st.stunningfakegirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    private static final String CAMERA = Manifest.permission.CAMERA;

    /** Records what requestPermission reports back. */
    public static class Recorder extends BaseActivity {
        /**
         * Entries look like "granted 7 android.permission.CAMERA", and List.toString joins them as
         * [a, b] for the assertions.
         */
        final List<String> results = new ArrayList<>();

        @Override
        public void onPermissionGranted(int requestCode, String permission) {
            results.add("granted " + requestCode + " " + permission);
        }

        @Override
        public void onPermissionDenied(int requestCode, String permission) {
            results.add("denied " + requestCode + " " + permission);
        }
    }

    @Test
    public void heldPermissionIsGrantedAtOnce() {
        // Granting through the application shadow makes the permission count as held, so no system
        // request should be recorded.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        Recorder activity = Robolectric.setupActivity(Recorder.class);
        activity.requestPermission(7, CAMERA);
        assertEquals("[granted 7 " + CAMERA + "]", activity.results.toString());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void systemAnswerReachesTheCallerWithItsCode() {
        Recorder activity = Robolectric.setupActivity(Recorder.class);
        activity.requestPermission(7, CAMERA);
        // The system request goes out under code 100, not the caller's 7, yet the callbacks below
        // report 7.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        // 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED.
        activity.onRequestPermissionsResult(100, new String[]{CAMERA}, new int[]{0});
        activity.onRequestPermissionsResult(100, new String[]{CAMERA}, new int[]{-1});
        // An interrupted request comes back empty; another code is not the helper's.
        activity.onRequestPermissionsResult(100, new String[0], new int[0]);
        activity.onRequestPermissionsResult(5, new String[]{CAMERA}, new int[]{0});
        // Three entries from four results: the empty result counts as a denial and the code-5
        // result is dropped.
        assertEquals("[granted 7 " + CAMERA + ", denied 7 " + CAMERA + ", denied 7 " + CAMERA + "]",
                activity.results.toString());
    }

    @Test
    public void refusedForGoodShowsTheSettingsDialog() {
        Recorder activity = Robolectric.setupActivity(Recorder.class);
        activity.requestPermission(7, CAMERA);
        // Drains the queue of started activities, so the next read sees only the settings intent.
        shadowOf(activity).getNextStartedActivity(); // the system's permission screen
        activity.requestPermission(8, CAMERA);

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Permission Required", shadowOf(dialog).getTitle().toString());
        SplashScreenTest.click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        // Neither request reaches a callback: the first is still pending, and the second went to
        // the dialog.
        assertTrue(activity.results.isEmpty());
    }
}
