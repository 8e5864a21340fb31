/*
 * Rewrites the activity's hint on every scroll: "scroll up" when the last item is visible, "scroll
 * down" otherwise.
 */
package com.st.stunningfakegirls;

import android.widget.AbsListView;
import android.widget.TextView;

class ScrollHintListener implements AbsListView.OnScrollListener {
    final SelectGirlFriend activity;

    ScrollHintListener(SelectGirlFriend activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // One past the last visible index. For example, first 10 with 5 visible gives 15, which
        // against a total of 15 counts as the bottom. An empty list (0 >= 0) also counts as the
        // bottom.
        int lastItem = firstVisibleItem + visibleItemCount;
        if (lastItem >= totalItemCount)
            activity.hintText.setText("Please Scrollup to load more images");
        else
            activity.hintText.setText("Please Scrolldown to load more images");
    }
}
