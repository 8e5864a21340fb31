/*
 * Opens CallScreensActivity through OptionScreen.startNewActivity when tapped. Only the class is
 * passed, so that method decides how the screen is launched.
 */
package com.st.stunningfakegirls;

import android.view.View;

class OpenCallScreensListener implements View.OnClickListener {
    final OptionScreen screen;

    OpenCallScreensListener(OptionScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        this.screen.startNewActivity(CallScreensActivity.class);
    }
}
