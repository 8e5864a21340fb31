/*
 * On a tap, shows a list dialog built from R.array.pic_options. PermissionDialogListener turns the
 * chosen row into a permission request.
 */
package com.st.stunningfakegirls;

import android.app.AlertDialog;
import android.view.View;

class PicOptionsClickListener implements View.OnClickListener {

    final MainActivity activity;

    PicOptionsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setItems(R.array.pic_options, new PermissionDialogListener(this));
        builder.setInverseBackgroundForced(true);
        builder.create();
        builder.show();
    }
}
