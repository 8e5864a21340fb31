/*
 * Hides OptionScreen's progress layout when run. GONE also frees the space the layout took.
 */
package com.st.stunningfakegirls;

import android.view.View;

class HideOptionViewRunnable implements Runnable {
    final OptionScreen screen;

    HideOptionViewRunnable(OptionScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        this.screen.progressLayout.setVisibility(View.GONE);
    }
}
