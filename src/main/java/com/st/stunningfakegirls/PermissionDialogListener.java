/*
 * Turns the picture-options dialog's choice into a permission request on MainActivity. Item 0 asks
 * for the camera with code 143, and item 1 asks for storage writing with code 123. Any other index
 * does nothing.
 */
package com.st.stunningfakegirls;

import android.Manifest;
import android.content.DialogInterface;

class PermissionDialogListener implements DialogInterface.OnClickListener {
    final PicOptionsClickListener listener;

    PermissionDialogListener(PicOptionsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (which == 0) {
            this.listener.activity.requestPermission(143, Manifest.permission.CAMERA);
        } else if (which == 1) {
            this.listener.activity.requestPermission(123, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
}
