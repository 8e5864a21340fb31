/*
 * Entry gate for the privacy policy. Once the "privacycheck" flag is stored in the package-named
 * preferences, the consent layout stays hidden and SplashDelayTask opens SplashScreen after about
 * 3 seconds. Otherwise the layout with the linked policy text is shown, and PrivacyAcceptListener
 * handles the start button.
 */
package com.st.stunningfakegirls;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyActivity extends AppCompatActivity {
    Button startButton;
    TextView privacyText;
    RelativeLayout privacyLayout;

    /**
     * Opens the splash screen
     */
    final void openSplashScreen() {
        Intent intent = new Intent(PrivacyActivity.this, SplashScreen.class);
        startActivity(intent);
        // Finishing here removes this screen from the back stack, so pressing back on the splash
        // does not return to it.
        PrivacyActivity.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        privacyText = findViewById(R.id.myprivacytext);

        final SharedPreferences preferences =
                getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        startButton = findViewById(R.id.getstart);
        privacyLayout = findViewById(R.id.privacyLayout);
        privacyLayout.setVisibility(View.GONE);
        privacyText.setClickable(true);
        // LinkMovementMethod makes the anchor built by Html.fromHtml clickable, opening the
        // privacy_url string.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        String text = "By clicking \"START\" I agree to the <a href='" + getResources().getString(R.string.privacy_url) + "'> Privacy Policy</a>";
        privacyText.setText(Html.fromHtml(text));

        if (preferences.getBoolean("privacycheck", false)) {
            AsyncTask<Void, Void, String> mSplashTask = new SplashDelayTask();
            // From HONEYCOMB on, executeOnExecutor with the thread pool lets the delay run
            // alongside other AsyncTasks instead of queuing behind them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mSplashTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                mSplashTask.execute();
            }
        } else privacyLayout.setVisibility(View.VISIBLE);

        startButton.setOnClickListener(new PrivacyAcceptListener(this));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * waits briefly, then opens the splash screen
     */
    class SplashDelayTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {

            try {
                // Blocks only the background thread. An interruption ends the wait early, and the
                // splash still opens.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the main thread, so starting the next activity here is allowed.
            super.onPostExecute(s);

            openSplashScreen();
        }
    }


}
