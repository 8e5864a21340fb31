package com.st.stunningfakegirls;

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
        friend.loadingView.setVisibility(8); //View.GONE
    }
}
