/*
 * Shows four preset callers, each with a picture, a name and a number, in a grid that hands taps
 * to GirlItemClickListener and scroll events to ScrollHintListener. onCreate fills galleryItems
 * before it builds the GalleryAdapter over that same list, so the grid shows all four entries from
 * the start. A loading overlay is made visible on entry, and a HideLoadingViewRunnable posted for
 * 3 s later hides it again.
 */
package com.st.stunningfakegirls;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Grid of ready-made callers; a tap opens MainActivity prefilled with that caller.
 */
public class SelectGirlFriend extends BaseActivity {

    /**
     * Counts item clicks across instances; SplashScreen resets it when destroyed.
     */
    static int clickCount = 0;
    /**
     * Set in onCreate, so getAppContext() returns the most recently created SelectGirlFriend.
     */
    static Context context;
    ArrayList<GalleryItem> galleryItems = new ArrayList<>();
    boolean launched = false;
    TextView hintText;
    LinearLayout loadingView;

    public static Context getAppContext() {
        return context;
    }

    public void closeScreen() {
        finish();
    }

    /**
     * Appends in call order, so grid positions follow the addItem sequence: Anna is position 0 and
     * Diana is position 3.
     */
    private void addItem(int imageId, String name, String number) {
        GalleryItem item = new GalleryItem();
        item.setImageId(imageId);
        item.setName(name);
        // The number travels in the image field, which MainActivity reads through getImage().
        item.setImage(number);
        galleryItems.add(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = SelectGirlFriend.this;
        setContentView(R.layout.select_girl_friend);

        loadingView = findViewById(R.id.progressLayout);
        loadingView.setVisibility(View.VISIBLE);
        // The no-argument Handler uses the calling thread's looper, the main one here, so the
        // runnable runs on the UI thread as its view change requires.
        new Handler().postDelayed(new HideLoadingViewRunnable(this), 3000L);
        hintText = findViewById(R.id.hintText);

        addItem(R.drawable.girl1, "Anna", "9876500001");
        addItem(R.drawable.girl2, "Bella", "9876500002");
        addItem(R.drawable.girl3, "Chloe", "9876500003");
        addItem(R.drawable.girl4, "Diana", "9876500004");

        GridView gridView = findViewById(R.id.gridView);
        // The adapter gets the same list object, so items must be added before this line for the
        // first layout to show them.
        gridView.setAdapter(new GalleryAdapter(this, galleryItems));
        gridView.setOnItemClickListener(new GirlItemClickListener(this));
        gridView.setOnScrollListener(new ScrollHintListener(this));
    }
}
