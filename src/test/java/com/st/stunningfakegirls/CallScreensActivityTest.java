/*
 * Robolectric tests for the call-theme picker and the screens that use its choice. The picker
 * lists six themes and keeps exactly one radio button checked. On save it stores the chosen
 * position under the "action_key" preference, which PhoneCall reads to pick its layout.
 * PreviewsActivity takes the index from the "action" extra instead. Screens are identified by the
 * background colour of their root view, compared with a freshly inflated copy of the expected
 * layout, so the tests follow the colours the layouts declare rather than hard-coded values.
 */
package com.st.stunningfakegirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.st.stunningfakegirls.util.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallScreensActivityTest {

    /**
     * Works only for rows that have been laid out, which is why callers idle the main looper
     * first; otherwise findViewHolderForAdapterPosition can return null and this throws.
     */
    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * The first child of the content frame is the root of the layout given to setContentView; its
     * background must be a plain ColorDrawable or the cast fails.
     */
    private static int backgroundOf(android.app.Activity activity) {
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return ((ColorDrawable) root.getBackground()).getColor();
    }

    /**
     * Inflating with a null parent yields the layout's root on its own, carrying the colour the
     * layout declares.
     */
    private static int backgroundOfLayout(int layoutId) {
        View root = View.inflate(RuntimeEnvironment.getApplication(), layoutId, null);
        return ((ColorDrawable) root.getBackground()).getColor();
    }

    @Test
    public void chosenThemeIsSavedAndUsedByTheCallScreen() {
        // A stored index of 2 should show as the checked radio button at position 2 when the list
        // opens.
        PreferenceHelper.putInt(RuntimeEnvironment.getApplication(), "action_key", 2);
        CallScreensActivity activity = Robolectric.setupActivity(CallScreensActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(6, list.getAdapter().getItemCount());
        // Titles count from 1, so the row at position 5 reads Theme6.
        assertEquals("Call Theme6", ((TextView) row(list, 5, R.id.title)).getText().toString());
        assertTrue(((RadioButton) row(list, 2, R.id.btnRadio)).isChecked());

        // Tapping another radio moves the single check mark; the idle lets the adapter rebind the
        // affected rows.
        row(list, 4, R.id.btnRadio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) row(list, 4, R.id.btnRadio)).isChecked());
        assertFalse(((RadioButton) row(list, 2, R.id.btnRadio)).isChecked());

        activity.findViewById(R.id.saveBtn).performClick();
        // The toast shows the position plus one (4 + 1 = 5), while the preference keeps the raw
        // position 4.
        assertEquals("Call Screen Theme 5 Selected", ShadowToast.getTextOfLatestToast());
        assertEquals(4, PreferenceHelper.getInt(activity, "action_key", 0));
        assertTrue(activity.isFinishing());

        // Only the ring and vibrate extras are set, both false, so the screen opens without sound
        // or vibration during the check.
        PhoneCall call = Robolectric.buildActivity(PhoneCall.class,
                new Intent().putExtra("isRinging", false).putExtra("isVibrated", false)).setup().get();
        // The saved index 4 makes the call screen use preview4.
        assertEquals(backgroundOfLayout(R.layout.preview4), backgroundOf(call));
    }

    @Test
    public void titleAndPreviewClicksOpenThatThemesPreview() {
        CallScreensActivity activity = Robolectric.setupActivity(CallScreensActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The title and the preview button both open PreviewsActivity, with the row position as
        // the "action" extra.
        row(list, 3, R.id.title).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewsActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(3, preview.getIntExtra("action", -1));
        row(list, 1, R.id.btnPreview).performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("action", -1));

        PreviewsActivity shown = Robolectric.buildActivity(PreviewsActivity.class, preview).setup().get();
        assertEquals(backgroundOfLayout(R.layout.preview3), backgroundOf(shown));
        // Preview screens show fixed sample caller text rather than real call details.
        assertEquals("Preview Incoming Call", ((TextView) shown.findViewById(R.id.incomingTxt)).getText().toString());
        assertEquals("98480XXXXX", ((TextView) shown.findViewById(R.id.incomingnum)).getText().toString());
    }

    @Test
    public void themeIndexOutsideOneToFiveFallsBackToIncomingCall() {
        // Indexed by action value: 0 and 6 both expect incoming_call, and 1 to 5 expect preview1
        // to preview5.
        int[] layouts = {R.layout.incoming_call, R.layout.preview1, R.layout.preview2,
                R.layout.preview3, R.layout.preview4, R.layout.preview5, R.layout.incoming_call};
        for (int action = 0; action < layouts.length; action++) {
            PreviewsActivity preview = Robolectric.buildActivity(PreviewsActivity.class,
                    new Intent().putExtra("action", action)).setup().get();
            assertEquals(backgroundOfLayout(layouts[action]), backgroundOf(preview));
        }
        // An out-of-range saved value of 9 makes the real call screen fall back to the default
        // layout as well.
        PreferenceHelper.putInt(RuntimeEnvironment.getApplication(), "action_key", 9);
        PhoneCall call = Robolectric.buildActivity(PhoneCall.class,
                new Intent().putExtra("isRinging", false).putExtra("isVibrated", false)).setup().get();
        assertEquals(backgroundOfLayout(R.layout.incoming_call), backgroundOf(call));
    }
}
