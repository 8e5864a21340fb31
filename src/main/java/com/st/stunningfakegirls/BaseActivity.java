/*
 * Shared base for the app's screens that adds an adaptive banner ad and a single-permission
 * request flow. A subclass calls initAdView after setContentView, and loadBanner hides the
 * container, builds the AdView and adds it. The container reappears only when BannerAdListener
 * sees the ad load. The banner is paused, resumed and destroyed along with the activity lifecycle.
 * requestPermission records the pending code and permission, then reports through the
 * onPermissionGranted and onPermissionDenied hooks, either at once or after the system dialog, or
 * shows a settings dialog instead of asking.
 */
package com.st.stunningfakegirls;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import com.st.stunningfakegirls.util.AppHelper;
import com.st.stunningfakegirls.util.PreferenceHelper;

/**
 * Base activity displays banner ads
 * <p>
 * handles permissions
 */

public class BaseActivity extends AppCompatActivity {

    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    private ProgressDialog progressDialog;
    /**
     * Code and permission from the latest requestPermission call. The system request always uses
     * code 100, so these values are what the hooks receive.
     */
    private int pendingRequestCode;
    private String pendingPermission;
    LinearLayout adContainer;
    private boolean keepAd = false;

    protected void startNewActivity(Class<?> presentActivity) {
        Intent intent = new Intent(BaseActivity.this, presentActivity);
        startActivity(intent);
    }


    /**
     * Works out the anchored adaptive banner width in dp as pixel width divided by density,
     * truncated. For example, 1080 px at density 2.75 gives 392.
     */
    private AdSize buildAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize
                .getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Empty hooks for subclasses to override, called from requestPermission and
     * onRequestPermissionsResult.
     */
    public void onPermissionDenied(int requestCode, String permission) {

    }

    public void onPermissionGranted(int requestCode, String permission) {


    }

    /**
     * Overwrites any earlier pending request, so only the latest one is reported back.
     */
    protected void requestPermission(int requestCode, String permission) {
        pendingPermission = permission;
        pendingRequestCode = requestCode;
        if (ContextCompat.checkSelfPermission(this,
                permission) != PackageManager.PERMISSION_GRANTED) {
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);

            // A stored true flag means this permission was asked for before, and with no rationale
            // to show that points to a permanent denial, so the user is sent to app settings. The
            // flag is needed because shouldShowRequestPermissionRationale is also false on the
            // very first request.
            if (!showRationale && PreferenceHelper.getBoolean(this,permission,false)) {
                AppHelper.showSettingsDialog(this, "Permission Required",
                        "Please grant required permissions in Application Settings under Permissions", new AppSettingsDialogListener(this));
            } else {

                PreferenceHelper.putBoolean(this,permission, true);
                // Always uses code 100 whatever requestCode was, to match the check in
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{permission}, 100);
            }
        } else onPermissionGranted(pendingRequestCode, pendingPermission);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is checked, because requestPermission always asks for a single
        // permission.
        if (requestCode == 100) {
            // an interrupted request delivers empty results
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(pendingRequestCode, pendingPermission);
            } else {
                onPermissionDenied(pendingRequestCode, pendingPermission);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner and any showing progress dialog before the framework tears the
        // activity down.
        if (bannerAd != null) bannerAd.destroy();
        dismissProgress();
        super.onDestroy();
    }


    /**
     * Needs the layout already set, since the container is found by id and must be a LinearLayout.
     */
    public void initAdView(int containerId) {
        adContainer = findViewById(containerId);
        loadBanner();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void loadBanner() {

        // Stays GONE until BannerAdListener.onAdLoaded makes it visible, so a failed load leaves
        // no empty gap.
        adContainer.setVisibility(View.GONE);
        bannerAd = new AdView(getActivity());
        bannerAd.setAdSize(buildAdSize());
        bannerAd.setAdUnitId(getResources().getString(R.string.ad_banner));
        bannerAd.setAdListener(new BannerAdListener(this));
        bannerAd.loadAd(AppHelper.buildAdRequest());
        adContainer.addView(bannerAd);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * Up/home finishes the screen and consumes the event. Any other item returns false after the
     * superclass has seen it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        super.onOptionsItemSelected(item);
        if (id == android.R.id.home) {
            try {
                finish();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Tolerates a null or already hidden dialog and swallows errors from dismissing it.
     */
    protected void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!keepAd) interstitialAd = null;
    }

    @Override
    public void onPause() {
        // Pausing here and resuming in onResume keeps the AdView's work in step with whether the
        // activity is in the foreground.
        if (bannerAd != null) bannerAd.pause();
        if (!keepAd) interstitialAd = null;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) bannerAd.resume();

    }


}
