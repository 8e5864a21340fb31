/*
 * Stores the Application instance in a static field when the app is created, so static helpers
 * such as ImageUtils can reach a Context.
 */
package com.st.stunningfakegirls;

import android.app.Application;
import android.content.Context;

public class App extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }
}
