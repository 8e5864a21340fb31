/*
 * Options screen that loads a banner and an interstitial ad on creation. A progress overlay is
 * handed to HideOptionViewRunnable 3 seconds later, and three buttons are wired to listener
 * classes. openNextScreen leads to MainActivity for a custom call and to SelectGirlFriend
 * otherwise. isAdLoaded lets callers check the interstitial first.
 */
package com.st.stunningfakegirls;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.InterstitialAd;
import com.st.stunningfakegirls.util.AppHelper;

/**
 * Options screen
 *
 */

public class OptionScreen extends BaseActivity {

    ImageView customButton, girlFriendButton, previewButton;
    /**
     * Static reference to the last created OptionScreen, set in onCreate and returned by
     * getContext.
     */
    static Context context;
    LinearLayout progressLayout;
    InterstitialAd interstitialAd;
    boolean adClosed = false, adDisplayed;
    boolean enabled;

    void openNextScreen(boolean custom) {
        Intent intent;
        if (custom) intent = new Intent(this, MainActivity.class);
        else intent = new Intent(this, SelectGirlFriend.class);
        startActivity(intent);
    }

    public static Context getContext() {
        return context;
    }

    public void closeScreen() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = OptionScreen.this;
        setContentView(R.layout.options);
        // The banner goes into the root view group, which must be a LinearLayout to fit
        // BaseActivity's container field.
        initAdView(R.id.rootViewGroup);
        loadAd();

        progressLayout = findViewById(R.id.progressLayout);
        progressLayout.setVisibility(View.VISIBLE);
        Handler mHandler = new Handler();
        mHandler.postDelayed(new HideOptionViewRunnable(this), 3000L);

        customButton = findViewById(R.id.customBtn);
        girlFriendButton = findViewById(R.id.girlFriendBtn);
        previewButton = findViewById(R.id.btnPreview);

        customButton.setOnClickListener(new EnableClickListener(this));

        girlFriendButton.setOnClickListener(new DisableClickListener(this));

        previewButton.setOnClickListener(new OpenCallScreensListener(this));

    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * False while no ad exists or it is still loading. Any exception from the check also gives
     * false.
     */
    public boolean isAdLoaded() {
        try {
            if (interstitialAd != null && interstitialAd.isLoaded())
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void loadAd() {
        // Each call replaces the previous interstitial with a new one that starts loading at once,
        // and OptionAdListener receives its events.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        interstitialAd.loadAd(AppHelper.buildAdRequest());
        interstitialAd.setAdListener(new OptionAdListener(this));
    }
}
