/*
 * Resolves the package's launcher intent and loads the class its component names as an Activity
 * subclass. It then runs that activity through the Robolectric lifecycle with the same intent, so
 * the printed name is whichever screen the manifest marks as the entry point.
 */
package com.st.stunningfakegirls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does (README: mvn -B -q test -Dtest=StartApp) and prints the screen
 * that shows. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, resume and visible in turn, so the screen's startup code has
        // run before its name is printed.
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println("Screen showing: " + activity.getClass().getSimpleName());
    }
}
