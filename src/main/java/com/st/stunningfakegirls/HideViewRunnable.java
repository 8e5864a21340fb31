/*
 * Hides MainActivity's progress layout when run. GONE also frees the space the layout took.
 */
package com.st.stunningfakegirls;

import android.view.View;

class HideViewRunnable implements Runnable {
    final MainActivity activity;

    HideViewRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.progressLayout.setVisibility(View.GONE);
    }
}
