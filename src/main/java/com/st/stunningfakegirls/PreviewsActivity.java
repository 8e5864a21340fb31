/*
 * Shows a theme preview. The "action" intent extra selects preview1 to preview5 for 1 to 5 and the
 * default incoming_call layout otherwise, the same mapping PhoneCall reads from preferences. Fixed
 * preview texts then replace the caller line and number.
 */
package com.st.stunningfakegirls;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * screen displays previews
 *
 */

public class PreviewsActivity extends AppCompatActivity {

    TextView incomingText, incomingNumber;
    private int action = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {

            action = getIntent().getIntExtra("action", 0);
            int layoutId;
            switch (action) {

                case 1:
                    layoutId = R.layout.preview1;
                    break;

                case 2:
                    layoutId = R.layout.preview2;
                    break;

                case 3:
                    layoutId = R.layout.preview3;
                    break;

                case 4:
                    layoutId = R.layout.preview4;
                    break;
                case 5:
                    layoutId = R.layout.preview5;
                    break;

                default:
                    layoutId = R.layout.incoming_call;
                    break;
            }


            setContentView(layoutId);
        }

        // These ids must exist in all six layouts, since the lookups use whichever layout was set.
        incomingText = PreviewsActivity.this.findViewById(R.id.incomingTxt);
        incomingNumber = PreviewsActivity.this.findViewById(R.id.incomingnum);
        incomingText.setText("Preview Incoming Call");
        // Placeholder number text, so no real number is shown in a preview.
        incomingNumber.setText("98480XXXXX");
    }
}
