/*
 * Drives SplashScreen's start flow through Robolectric shadows. Storage and camera permissions are
 * asked through a custom consent dialog and a permission request with code 456, and refusal offers
 * the app-details settings page. Once they are granted, the overlay permission is asked through an
 * alert and a settings screen started for result 8876, and only with both in place does
 * OptionScreen open. The last test covers two image buttons that open other apps' store pages,
 * falling back to a web URL when nothing handles the market scheme. Dialogs are found through the
 * latest-dialog record, so each check must follow the action that showed it.
 */
package com.st.stunningfakegirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * The three permissions granted by grantAll and passed back in simulated results; the screen
     * is expected to request exactly these three.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private static void grantAll() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /**
     * Pops the next recorded start and returns its class name, or null when nothing was started.
     */
    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Clicks a dialog button, then drains the main looper so that dismissal and the listener's
     * follow-up work finish before any assertion.
     */
    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails at once if the newest alert is not the expected one, so a stale dialog from an earlier
     * step cannot pass.
     */
    private static AlertDialog latestAlert(String title) {
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(title, shadowOf(alert).getTitle().toString());
        return alert;
    }

    @Test
    public void missingPermissionsAskThenRefusalLeadsToSettings() {
        // No permissions are granted here, so the flow stops at the consent step.
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        // onCreate shows the consent dialog; the start button shows it again for code 456.
        splash.findViewById(R.id.startBtn).performClick();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.accessBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(consent.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(456, request.requestCode);
        assertEquals(3, request.requestedPermissions.length);
        // Discarding it keeps the next lookup aimed at the settings intent.
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen

        // -1 is PackageManager.PERMISSION_DENIED for each of the three permissions, which brings
        // up the Permissions Required alert.
        splash.onRequestPermissionsResult(456, PERMISSIONS, new int[]{-1, -1, -1});
        AlertDialog refused = latestAlert("Permissions Required");
        // The positive button opens the app-details settings page with a package: URI for this
        // app.
        click(refused, DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + splash.getPackageName(), settings.getDataString());

        splash.onRequestPermissionsResult(456, PERMISSIONS, new int[]{-1, -1, -1});
        AlertDialog again = latestAlert("Permissions Required");
        // The negative button only dismisses the alert; no activity starts.
        click(again, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(again.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Other request codes are not this screen's.
        splash.onRequestPermissionsResult(1, PERMISSIONS, new int[]{-1, -1, -1});
        // Code 1 is ignored: the dismissed alert stays hidden and no new alert replaces it as the
        // latest dialog.
        assertFalse(again.isShowing());
        assertEquals(again, ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void grantedWithoutOverlayAsksForItAndGoesOnWhenItComesBack() {
        grantAll();
        // Storage and camera are granted but overlay is not, so the start button skips the consent
        // dialog and asks for the overlay permission instead.
        ShadowSettings.setCanDrawOverlays(false);
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        // With everything but overlay granted, onCreate shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        splash.findViewById(R.id.startBtn).performClick();
        AlertDialog ask = latestAlert("Permission Requested!");
        assertEquals(splash.getString(R.string.permission_desc),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Declining leaves the splash in place with nothing started.
        click(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ask.isShowing());
        assertNull(nextScreen(splash));

        splash.findViewById(R.id.startBtn).performClick();
        click(latestAlert("Permission Requested!"), DialogInterface.BUTTON_POSITIVE);
        // Accepting starts the overlay settings screen for a result, with code 8876 and this app's
        // package URI.
        ShadowActivity.IntentForResult overlay = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(8876, overlay.requestCode);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals("package:" + splash.getPackageName(), overlay.intent.getDataString());
        // Clears the recorded starts, so that later nextScreen calls see only what the result
        // handling starts.
        shadowOf(splash).clearNextStartedActivities();

        // Back without the permission, or from another request: nothing opens.
        shadowOf(splash).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null);
        assertNull(nextScreen(splash));
        // Even with overlay now allowed, a result for request code 1 opens nothing.
        ShadowSettings.setCanDrawOverlays(true);
        splash.onActivityResult(1, Activity.RESULT_OK, null);
        assertNull(nextScreen(splash));

        // receiveResult routes back to the 8876 request; the result is RESULT_CANCELED, yet
        // OptionScreen opens, so the overlay setting decides rather than the result code.
        shadowOf(splash).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null);
        assertEquals(OptionScreen.class.getName(), nextScreen(splash));
    }

    @Test
    public void allGrantedOpensOptionScreen() {
        grantAll();
        ShadowSettings.setCanDrawOverlays(true);
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        splash.findViewById(R.id.startBtn).performClick();
        // With everything granted, the start button goes straight to OptionScreen.
        assertEquals(OptionScreen.class.getName(), nextScreen(splash));

        // 0 is PackageManager.PERMISSION_GRANTED; a granted result on 456 also leads to
        // OptionScreen when overlay is allowed.
        splash.onRequestPermissionsResult(456, PERMISSIONS, new int[]{0, 0, 0});
        assertEquals(OptionScreen.class.getName(), nextScreen(splash));
    }

    @Test
    public void otherAppImagesOpenTheirStorePages() {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        // With checkActivities on, startActivity throws for intents that nothing resolves, so the
        // registered handlers decide which URL opens.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        // Registers an activity for VIEW intents with the market scheme, so the market URI
        // resolves.
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        ComponentName store = new ComponentName("store.app", "store.app.Details");
        shadowOf(splash.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(splash.getPackageManager()).addIntentFilterForActivity(store, market);

        splash.findViewById(R.id.routefinder).performClick();
        assertEquals("market://details?id=com.zinn.Gpsrouteaddressfinder",
                shadowOf(splash).getNextStartedActivity().getDataString());

        // No store app: the web page opens instead.
        shadowOf(splash.getPackageManager()).removeActivity(store);
        ComponentName browser = new ComponentName("web.app", "web.app.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(splash.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(splash.getPackageManager()).addIntentFilterForActivity(browser, web);
        // The second image button names a different app and is checked on the https fallback.
        splash.findViewById(R.id.routefinder1).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.zinn.currentlocation",
                shadowOf(splash).getNextStartedActivity().getDataString());
    }
}
