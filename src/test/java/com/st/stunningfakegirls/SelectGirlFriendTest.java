/*
 * Exercises SelectGirlFriend's picture grid. The adapter shows four entries, each with a name and
 * a Glide-loaded image. Tapping one opens MainActivity, whose fields come back filled from the
 * chosen entry. A second test checks that the loading overlay hides after three seconds of looper
 * time. It also checks that the scroll hint switches depending on whether the last item is in
 * view.
 */
package com.st.stunningfakegirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SelectGirlFriendTest {

    @Test
    public void tappingAGirlOpensTheCallSetupPrefilled() throws Exception {
        SelectGirlFriend screen = Robolectric.setupActivity(SelectGirlFriend.class);
        GridView grid = screen.findViewById(R.id.gridView);
        // Idling lets the grid lay out its children, so that getChildAt returns real item views.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, grid.getAdapter().getCount());
        View second = grid.getChildAt(1);
        assertEquals("Bella", ((TextView) second.findViewById(R.id.text)).getText().toString());
        // Glide loads the picture on its own threads and hands it to the main looper.
        ImageView picture = second.findViewById(R.id.image);
        // Allows up to 100 rounds of 50 ms, about 5 s, before the drawable must be set.
        for (int i = 0; i < 100 && picture.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(picture.getDrawable());

        // The item click at position 1 goes through the grid's item listener, and the resulting
        // MainActivity start is recorded rather than launched.
        shadowOf(grid).performItemClick(1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Building MainActivity from the captured intent checks that the extras reach its name and
        // number fields and its selectedImageId field, which is girl2 for position 1.
        MainActivity setup = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Bella", ((EditText) setup.findViewById(R.id.nameTxt)).getText().toString());
        assertEquals("9876500002", ((EditText) setup.findViewById(R.id.numberTxt)).getText().toString());
        assertEquals(R.drawable.girl2, setup.selectedImageId);
    }

    @Test
    public void hintFollowsScrollingAndLoadingViewHides() {
        SelectGirlFriend screen = Robolectric.setupActivity(SelectGirlFriend.class);
        GridView grid = screen.findViewById(R.id.gridView);
        TextView hint = screen.findViewById(R.id.hintText);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progressLayout).getVisibility());
        // idleFor advances the looper clock by three seconds, which runs the delayed hiding of
        // progressLayout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, screen.findViewById(R.id.progressLayout).getVisibility());
        // All four fit on the screen: the end is in sight.
        assertEquals("Please Scrollup to load more images", hint.getText().toString());

        // The onScroll arguments are first visible item, visible count and total: 0 + 2 < 4 leaves
        // items below, so the hint asks to scroll down; 2 + 2 = 4 reaches the end, so it asks to
        // scroll up.
        shadowOf(grid).getOnScrollListener().onScroll(grid, 0, 2, 4);
        assertEquals("Please Scrolldown to load more images", hint.getText().toString());
        shadowOf(grid).getOnScrollListener().onScroll(grid, 2, 2, 4);
        assertEquals("Please Scrollup to load more images", hint.getText().toString());
    }
}
