/*
 * Hides the SelectGirlFriend loading overlay; onCreate posts it 3000 ms after the overlay is
 * shown.
 */
package com.st.stunningfakegirls;

import android.view.View;

/**
 * Touches a view, so it must be posted to the UI thread.
 */
class HideLoadingViewRunnable implements Runnable {

    final SelectGirlFriend friend;

    HideLoadingViewRunnable(SelectGirlFriend friend) {
        this.friend = friend;
    }

    @Override
    public void run() {
        friend.loadingView.setVisibility(View.GONE);
    }
}
