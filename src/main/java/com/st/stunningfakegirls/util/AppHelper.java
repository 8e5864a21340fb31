/*
 * Static helpers shared across screens. One builds an ad request that marks a fixed set of devices
 * as test devices. Others show a dialog whose single button runs a caller-supplied listener, check
 * whether the app may draw over other apps, and open the system details page for this app. The two
 * static fields are shared state visible to every caller.
 */
package com.st.stunningfakegirls.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.ads.AdRequest;
import com.st.stunningfakegirls.R;

import java.util.ArrayList;

public class AppHelper {

    public static ArrayList<Integer> testDeviceIds = new ArrayList<Integer>();

    /**
     * A single app-wide slot: whatever one screen stores here stays visible to every other until
     * it is replaced or set back to null.
     */
    public static Bitmap bitmap = null;

    /**
     * Each addTestDevice call registers one hashed device ID so that device is served test ads
     * instead of live ones. A fresh request is built on every call.
     */
    public static AdRequest buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        builder.addTestDevice("B706CDE733D902E2655304214288BA9D");
        builder.addTestDevice("0A429D580D6B7F4C65340F5F0AEF321E");
        builder.addTestDevice("3D3A498608AF02162AA0A8A94CC01445");
        builder.addTestDevice("066D0F074FB2DE2F19923D3D718355C3");
        builder.addTestDevice("2089251C112E93C8A9A851BEF88EB125");
        builder.addTestDevice("ECFAF6723112CFF7B9CA18DD55139067");
        builder.addTestDevice("F2C13A6BAA9C8A3825FD8EEAE5CB435A");
        builder.addTestDevice("89020E012939282DD4A53536BE298E0A");
        builder.addTestDevice("BE97CC65826F2AA5154EBE01CE8900EE");
        builder.addTestDevice("41745BCB7079103489664A8D09257174");
        builder.addTestDevice("CE6946DD015C2EF45CA241AA763235F5");
        builder.addTestDevice("DD2764E50A59372DC0F28D911EB3DBB3");
        builder.addTestDevice("FA42E78ABD1BA5E31C9587669D3A53BD");
        builder.addTestDevice("658B2BCC8AA6695D69B0B0FA5B6274B5");
        builder.addTestDevice("4F909B2C4302C1BA0C7C1113CC4A10B1");
        builder.addTestDevice("5F356C20831E16E7352790563FD92771");
        builder.addTestDevice("5F356C20831E16E7352790563FD92771");
        builder.addTestDevice("0A429D580D6B7F4C65340F5F0AEF321E");
        builder.addTestDevice("5121CE8FDC82B7FF6E779E369B7D5CD0");
        builder.addTestDevice("3C5F16F805279B442B8F67DBBAB76346");
        builder.addTestDevice("E7C711ACBAD4F27C48AA92E75086FC6C");

        return builder.build();
    }


    public static void showSettingsDialog(Context context, String title, String message,
                                          DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder;

        // The Material alert theme exists only from Lollipop (API 21) on, so older versions fall
        // back to the default dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(context);
        }

        // Cancelable, so back or a tap outside dismisses the dialog without calling listener; only
        // the positive button runs it.
        builder.setCancelable(true);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton(R.string.go_to_app_settings, listener);

        builder.show();
    }

    /**
     * Before Marshmallow (API 23) the overlay permission is granted at install, so the runtime
     * check applies only from API 23 and earlier versions always return true.
     */
    public static boolean hasOverlayPermission(final Context context) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    public static void openAppSettings(Context context) {
        Intent myAppSettings = new Intent();
        myAppSettings.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The details screen needs a package URI naming the app whose page to show, here this
        // app's own package name.
        myAppSettings.setData(Uri.fromParts("package", context.getPackageName(), null));

        context.startActivity(myAppSettings);
    }


}
