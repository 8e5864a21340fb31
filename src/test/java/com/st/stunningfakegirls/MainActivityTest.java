/*
 * Robolectric tests for MainActivity, the custom-call form. The call button checks the name and
 * the number, then schedules an RTC_WAKEUP alarm whose PendingIntent carries the call details to
 * FakeCallReciever, and finishes every screen in the chain. The picture button offers camera or
 * gallery. Either result is scaled by ImageUtils and stored at its output path. Results return
 * through onActivityResult under 103 for the camera and 104 for the gallery, while permission
 * requests go through BaseActivity's code 100.
 */
package com.st.stunningfakegirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Creates a resumed MainActivity and types into both fields; the idle runs anything posted to
     * the main looper before the caller clicks.
     */
    static MainActivity fill(String name, String number) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((EditText) activity.findViewById(R.id.nameTxt)).setText(name);
        ((EditText) activity.findViewById(R.id.numberTxt)).setText(number);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static AlarmManager alarms() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    @Test
    public void callButtonSchedulesTheCallAndClosesTheScreens() {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        OptionScreen options = Robolectric.setupActivity(OptionScreen.class);
        SelectGirlFriend select = Robolectric.setupActivity(SelectGirlFriend.class);
        MainActivity activity = fill("Anna", "12345");
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(3, false);
        ((ToggleButton) activity.findViewById(R.id.muteButton)).setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();

        // The trigger time is bracketed by clock readings taken before and after the click, so the
        // check holds however long the click takes.
        long before = System.currentTimeMillis();
        activity.findViewById(R.id.btn).performClick();

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms()).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertTrue(alarm.getTriggerAtMs() >= before + 30000
                && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 30000);
        // getSavedIntent returns the Intent wrapped in the PendingIntent, which is what the
        // receiver gets when the alarm fires.
        Intent call = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(FakeCallReciever.class.getName(), call.getComponent().getClassName());
        assertEquals("Anna", call.getStringExtra("name"));
        assertEquals("12345", call.getStringExtra("number"));
        assertFalse(call.getBooleanExtra("isRinging", true));
        assertTrue(call.getBooleanExtra("isVibrated", false));
        // No picture was chosen, yet an image extra is present and imageId is 0 rather than a
        // drawable id.
        assertTrue(call.hasExtra("image"));
        assertEquals(0, call.getIntExtra("imageId", -1));
        assertTrue(activity.isFinishing());
        // One click also finishes SplashScreen, OptionScreen and SelectGirlFriend, which empties
        // the back stack of this flow.
        assertTrue(splash.isFinishing());
        assertTrue(options.isFinishing());
        assertTrue(select.isFinishing());

        // A second call scheduled while the first is pending carries its own details.
        fill("Beth", "67890").findViewById(R.id.btn).performClick();
        // The newest alarm must carry Beth, which shows the second PendingIntent does not keep
        // Anna's extras.
        assertEquals("Beth", shadowOf(shadowOf(alarms()).getNextScheduledAlarm().operation).getSavedIntent().getStringExtra("name"));
    }

    @Test
    public void emptyNumberOrNameOnlyWarns() {
        // Each empty field gets its own toast, and neither click schedules an alarm or finishes
        // the screen.
        MainActivity activity = fill("Anna", "");
        activity.findViewById(R.id.btn).performClick();
        assertEquals("Enter the number", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.numberTxt)).setText("12345");
        ((EditText) activity.findViewById(R.id.nameTxt)).setText("");
        activity.findViewById(R.id.btn).performClick();
        assertEquals("Enter the name", ShadowToast.getTextOfLatestToast());

        assertNull(shadowOf(alarms()).getNextScheduledAlarm());
        assertFalse(activity.isFinishing());
    }

    /**
     * The picture dialog lists two options: 0 opens the camera and 1 the gallery, as the two tests
     * below use them.
     */
    private static void choosePicture(MainActivity activity, int option) {
        activity.findViewById(R.id.callerImg).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        shadowOf(dialog).clickOnItem(option);
    }

    @Test
    public void galleryPictureIsScaledAndShown() throws Exception {
        // Granting write storage beforehand means no permission request stands between the choice
        // and the gallery intent.
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        MainActivity activity = fill("Anna", "12345");
        // Makes the pick intent resolvable, as on a device with a gallery app installed.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(pick, new android.content.pm.ResolveInfo());
        choosePicture(activity, 1);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(104, request.requestCode);
        assertEquals(pick.getData(), request.intent.getData());

        ImageView picture = activity.findViewById(R.id.callerImg);
        Object before = picture.getDrawable();
        // A cancelled result and an OK result without data both leave the picture and imagePath
        // untouched.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(before, picture.getDrawable());
        assertNull(activity.imagePath);

        // 1224x1632 is exactly twice 612x816, so scaling fills the whole 612x816 box.
        File source = ImageUtilsTest.jpeg(1224, 1632, 0);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(source)));
        // The scaled copy is written to the file named by getOutputPath.
        assertEquals(ImageUtils.getOutputPath(activity), activity.imagePath);
        assertEquals("612x816", ImageUtilsTest.sizeOf(activity.imagePath));
        // Identity comparison: a new drawable object shows the view was reloaded.
        assertFalse(before == picture.getDrawable());
    }

    @Test
    public void cameraAsksForItsPermissionThenTakesAPicture() throws Exception {
        // As on a device, the public Pictures folder lies in external storage, FileProvider's root.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity activity = fill("Anna", "12345");
        choosePicture(activity, 0);
        // Choosing the camera without the permission first asks for CAMERA; Robolectric records
        // that request as an activity started for result under code 100, ahead of any camera
        // intent.
        assertEquals(Manifest.permission.CAMERA,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Granting both permissions before the answer is delivered lets the camera flow's own
        // checks pass once onRequestPermissionsResult resumes it.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(103, request.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        // The capture output is a content Uri from the FileProvider, not a file Uri.
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.st.stunningfakegirls.provider", output.getAuthority());

        // The Uri's last segment is the file name inside Pictures/<app name>, and the file already
        // exists before the camera writes to it.
        File taken = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                activity.getString(R.string.app_name) + "/" + Uri.parse(output.toString()).getLastPathSegment());
        assertTrue(taken.exists());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertNull(activity.imagePath);
        // Puts a 400x300 JPEG into the file the camera was told to fill, then reports RESULT_OK
        // without data, as camera apps do when EXTRA_OUTPUT is set.
        Files.copy(ImageUtilsTest.jpeg(400, 300, 0).toPath(), taken.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(ImageUtils.getOutputPath(activity), activity.imagePath);
        // A picture of the user's own leaves selectedImageId at 0.
        assertEquals(0, activity.selectedImageId);

        // A gallery pick served by a provider that gives no file path, as this FileProvider does.
        Files.copy(ImageUtilsTest.jpeg(300, 400, 0).toPath(), taken.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Called directly with code 104 and the FileProvider Uri, so the picture must be decoded
        // from the content stream; 300x400 already fits, so its size comes back unchanged.
        activity.onActivityResult(104, Activity.RESULT_OK, new Intent().setData(output));
        assertEquals("300x400", ImageUtilsTest.sizeOf(activity.imagePath));
    }
}
