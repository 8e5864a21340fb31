/*
 * Shows a list of call-screen themes, keeps the index of the one the user picks, and opens a
 * preview screen for any theme. onCreate binds the views, hands the adapter the same themes list
 * that addThemes fills, and reads the stored choice under "action_key" into selectedTheme. Adapter
 * callbacks then update selectedTheme or launch PreviewsActivity. The save button gets a
 * CallThemeClickListener holding this activity.
 */
package com.st.stunningfakegirls;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.st.stunningfakegirls.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class CallScreensActivity extends BaseActivity implements ThemeAdapter.ThemeSelectionListener {

    private RecyclerView recyclerView;
    private ThemeAdapter adapter;
    private List<ThemeItem> themes = new ArrayList<>();
    private Button saveButton;

    /**
     * Index of the chosen theme, matching the ints given in addThemes (0 to 5); onCreate replaces
     * it with the stored value.
     */
    int selectedTheme = 0;

    private void addThemes() {
        // The first label carries HTML markup that marks it as the default, and each item's int
        // equals its position in the list.
        themes.add(new ThemeItem("Call Theme1<b><font color='#FFFF00'>(Default)</b> </font>",0));
        themes.add(new ThemeItem("Call Theme2",1));
        themes.add(new ThemeItem("Call Theme3",2));
        themes.add(new ThemeItem("Call Theme4",3));
        themes.add(new ThemeItem("Call Theme5",4));
        themes.add(new ThemeItem("Call Theme6",5));
    }

    @Override
    public void onThemeSelected(int action) {
        selectedTheme = action;
    }

    @Override
    public void onPreviewClicked(int action) {
        // The theme index goes out as the "action" extra, so the preview screen knows which theme
        // to draw.
        startActivity(new Intent(CallScreensActivity.this,PreviewsActivity.class).putExtra("action",action));
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_screens);
        recyclerView = findViewById(R.id.recyclerView);
        saveButton = findViewById(R.id.saveBtn);
        initAdView(R.id.rootViewGroup);
        adapter = new ThemeAdapter(this, themes, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // The current value, 0, is the fallback when no choice has been saved yet.
        selectedTheme = PreferenceHelper.getInt(CallScreensActivity.this,
                "action_key",selectedTheme);
        addThemes();
        saveButton.setOnClickListener(new CallThemeClickListener(this));
    }
}
