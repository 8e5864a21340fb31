/*
 * Splash activity that initialises the ad SDK, animates two images and loads an interstitial. It
 * shows a consent dialog when any of its three permissions is missing. Listener objects built in
 * onCreate and in its dialogs receive this activity and call back into its public methods.
 * openOptionScreen needs overlay permission before it launches OptionScreen, and shows an alert
 * otherwise. A static appContext exposes the live instance so other screens can close it through
 * closeSplash.
 */
package com.st.stunningfakegirls;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.st.stunningfakegirls.util.AppHelper;

public class SplashScreen extends Activity {

    public Animation animation;
    SharedPreferences prefs;
    ImageView startButton;
    String packageName;
    AlertDialog alertDialog = null;
    /**
     * Set in onCreate, and cleared in onDestroy only while it still points at the instance being
     * destroyed.
     */
    static Context appContext;
    /**
     * The three permissions checked at startup and again when request 456 returns.
     */
    String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    Dialog consentDialog;
    /**
     * onActivityResult opens the option screen for this code, but only once overlay permission is
     * granted.
     */
    int settingsRequestCode = 8876;

    /**
     * Returns true below API 23, where permissions are granted at install. It also returns true
     * for a null context, a null array or an empty array. Otherwise the first permission not
     * granted returns false.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Only shows the consent dialog, passing request code 1 to it; nothing is requested here.
     */
    private void checkPermissions() {
        if (!hasPermissions(this, permissions)) {
            showConsentDialog(1);
        }

    }

    // open application settings
    final void openAppSettings() {

        // Opens this app's details page in system settings so the user can grant permissions by
        // hand. startActivity returns no result here, so onActivityResult is not called for it.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    /**
     * Without overlay permission the alert appears instead, and its Proceed button carries the
     * flow on.
     */
    final void openOptionScreen() {
        if (!AppHelper.hasOverlayPermission(this)) {
            showAlert("Permission Requested!", getResources().getString(R.string.permission_desc));
        } else {
            startActivity(new Intent(this, OptionScreen.class));
        }
    }

    public void closeSplash()
    {
        finish();
    }

    public void showConsentDialog(final int requestCode)
    {
        Log.e("SplashScreen", "showDialog: Called");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            consentDialog = new Dialog(SplashScreen.this, R.style.AppTheme_NoActionBar);
        } else {
            consentDialog = new Dialog(SplashScreen.this, R.style.AppTheme_NoActionBar);
        }

        // Each call builds a new Dialog into consentDialog, so the field holds only the last one
        // shown.
        consentDialog.setContentView(R.layout.dialog_consent);
        Button accessBtn = consentDialog.findViewById(R.id.accessBtn);
        accessBtn.setOnClickListener(new PermissionRetryClickListener(this, requestCode));
        consentDialog.show();
    }
    /**
     * Tries the market: scheme first. If no app handles it, startActivity throws and the web page
     * is opened instead; a failure in that second start is not caught.
     */
    public void openPlayStore(String appPackageName) {
        try {
            String url = "market://details?id=" + appPackageName;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
            String url = "https://play.google.com/store/apps/details?id=" + appPackageName;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    /**
     * Not cancelable, so the user must pick No or Proceed. On API 21 and above the Material light
     * alert theme is used.
     */
    public void showAlert(String title, String message) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setNegativeButton("No", new SplashDismissDialogListener(this));
        builder.setPositiveButton("Proceed", new ProceedClickListener(this));
        builder.show();
    }


    /**
     * Returns false when there is no ad object, when the ad has not loaded, or when the check
     * throws.
     */
    public boolean isAdLoaded() {
        try {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Each call replaces the earlier ad object, so any ad already loaded is discarded.
     */
    public void loadInterstitialAd() {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        interstitialAd.loadAd(AppHelper.buildAdRequest());
        interstitialAd.setAdListener(new SplashAdCallback(this));
    }

    // show message on permission rejection
    public void showPermissionDeniedDialog() {
        // Not cancelable, so Go to Settings and Cancel are the only ways out.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permissions Required");
        builder.setCancelable(false);
        builder.setMessage("Please grant required permissions in Application Settings under Permissions");
        builder.setPositiveButton("Go to Settings", new ExitDialogClickListener(this));
        builder.setNegativeButton("Cancel", new SplashDismissClickListener(this));
        builder.show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only settingsRequestCode counts here. If overlay permission is still missing, nothing
        // happens and the splash stays.
        if (requestCode == settingsRequestCode && AppHelper.hasOverlayPermission(this)) {
            openOptionScreen();
        }
    }

    @Override
    public void onBackPressed()
    {
        // Keeps the default behaviour, which finishes the splash.
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // requestWindowFeature must come before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Published before the layout is set, so other screens can reach this instance from the
        // start of onCreate.
        appContext = this;
        this.setContentView(R.layout.splash);
        // initializing ad mod
        com.google.android.gms.ads.MobileAds.initialize(this, new AdInitListener(this));

        this.prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        packageName = getApplicationContext().getPackageName();
        animation = AnimationUtils.loadAnimation(this, R.anim.somet);
        //initializing imageviews
        ImageView image1 = this.findViewById(R.id.routefinder);
        ImageView image2 = this.findViewById(R.id.routefinder1);
        startButton = this.findViewById(R.id.startBtn);
        image1.startAnimation(animation);
        image2.startAnimation(animation);
        //loading add mob interstitial and settling permissions settings
        loadInterstitialAd();
        // With every permission already granted, no dialog appears and the splash waits for a tap.
        checkPermissions();


        image1.setOnClickListener(new GpsRouteLaunchListener(this));

        image2.setOnClickListener(new CurrentLocationLaunchListener(this));

        startButton.setOnClickListener(new PermissionCheckClickListener(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("Alex", "On destroy called");
        // A newer SplashScreen may already hold appContext; only this one is let go.
        if (appContext == this) {
            appContext = null;
        }
        // Resets SelectGirlFriend's click counter whenever any splash instance is destroyed,
        // including one that no longer holds appContext.
        SelectGirlFriend.clickCount=0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == 456) {
            // Uses the field rather than the callback arrays, since the parameter named
            // permissions shadows it. A missing grant leads to the settings dialog, a loaded ad to
            // show(), and otherwise straight to OptionScreen.
            if (!hasPermissions(this, this.permissions)) {
                showPermissionDeniedDialog();
            } else if (isAdLoaded()) {
                interstitialAd.show();
            } else {
                openOptionScreen();
            }
        }
    }
}
