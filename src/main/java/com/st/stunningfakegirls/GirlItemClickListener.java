/*
 * Opens MainActivity with the tapped gallery item as the "object" extra. The tap is counted in
 * SelectGirlFriend's static clickCount, and launched is set on the activity.
 */
package com.st.stunningfakegirls;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class GirlItemClickListener implements AdapterView.OnItemClickListener {
    final SelectGirlFriend activity;

    GirlItemClickListener(SelectGirlFriend activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.clickCount++;
        Log.e("Alex count", "" + SelectGirlFriend.clickCount);
        // The list position i indexes galleryItems directly.
        GalleryItem galleryItem = activity.galleryItems.get(i);
        Intent intent;
        // Only the first tap starts MainActivity with no "dontload" extra; every later tap adds
        // "dontload" set to false.
        if (activity.clickCount == 1) {
            activity.launched = true;
            intent = new Intent(activity, MainActivity.class);
        } else {
            activity.launched = true;
            intent = new Intent(activity, MainActivity.class).putExtra("dontload",
                    false);
        }
        intent.putExtra("object", galleryItem);
        activity.startActivity(intent);
    }
}
