/*
 * Robolectric tests for OptionScreen. They check that its loading overlay stays up for exactly
 * 3000 ms and that its three buttons start MainActivity, SelectGirlFriend and CallScreensActivity.
 * They also check that an ad banner is placed into a container that starts out hidden.
 */
package com.st.stunningfakegirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OptionScreenTest {

    /**
     * Reads and removes the next started intent, so each click is checked against its own launch.
     */
    private static String clickAndGetNext(OptionScreen screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void buttonsOpenTheirScreensAndTheOverlayHides() {
        OptionScreen screen = Robolectric.setupActivity(OptionScreen.class);
        View overlay = screen.findViewById(R.id.progressLayout);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Idling 2900 ms and then 100 ms more pins the hide to the 3000 ms mark: visible just
        // before it, gone at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, overlay.getVisibility());

        assertEquals(MainActivity.class.getName(), clickAndGetNext(screen, R.id.customBtn));
        assertEquals(SelectGirlFriend.class.getName(), clickAndGetNext(screen, R.id.girlFriendBtn));
        assertEquals(CallScreensActivity.class.getName(), clickAndGetNext(screen, R.id.btnPreview));
    }

    @Test
    public void bannerIsAddedToItsHiddenContainer() {
        OptionScreen screen = Robolectric.setupActivity(OptionScreen.class);
        LinearLayout banner = screen.findViewById(R.id.rootViewGroup);
        assertEquals(View.GONE, banner.getVisibility());
        // The AdView is the container's first child even though the container itself stays GONE.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }
}
