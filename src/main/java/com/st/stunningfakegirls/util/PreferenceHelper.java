/*
 * Reads and writes int and boolean values in one private preferences file named "app_preferences",
 * opening it on every call. The getters return the caller's default when the key is absent.
 */
package com.st.stunningfakegirls.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);

        // A missing key returns defaultValue; a key stored under another type would still make
        // getInt throw ClassCastException.
        if (prefs.contains(key))
            return prefs.getInt(key, defaultValue);
        else
            return defaultValue;
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key, value);
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the new value.
        edit.apply();
    }


    public static void putBoolean(Context mContext, String key, boolean value) {
        SharedPreferences prefs = mContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * defaultValue is unboxed on both paths, so passing null throws NullPointerException whether
     * or not the key exists.
     */
    public static boolean getBoolean(Context context, String key, Boolean defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);

        if (prefs.contains(key))
            return prefs.getBoolean(key, defaultValue);
        else {
            return defaultValue;
        }
    }
}
