/*
 * Binds a list of ThemeItem titles, rendered from HTML, to rows that each have a radio button and
 * a preview button. The checked row is selectedPosition, seeded from the "action_key" preference
 * that PhoneCall also reads to pick its call layout. Radio clicks go to ThemeViewClickListener,
 * which gets both the holder and this adapter. Preview and title clicks report the row position to
 * ThemeSelectionListener.onPreviewClicked.
 */
package com.st.stunningfakegirls;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.st.stunningfakegirls.util.PreferenceHelper;

import java.util.List;

/**
 * Adapter for theme list item
 *
 */

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
    private List<ThemeItem> themes;
    ThemeSelectionListener listener;
    private Context context;
    /**
     * Index of the checked row. Every bind compares against it, so after a refresh only that row
     * shows as selected.
     */
    int selectedPosition = 0;

    public ThemeAdapter(Context context, List<ThemeItem> normalCallList, ThemeSelectionListener listener) {
        this.themes = normalCallList;
        this.listener = listener;
        this.context = context;
        selectedPosition = PreferenceHelper.getInt(context, "action_key", 0);
    }


    /**
     * Radio clicks go to ThemeViewClickListener with both holder and adapter. Preview and title
     * clicks pass getAdapterPosition() to the listener.
     */
    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RadioButton radioButton;
        public ImageView previewButton;

        public ThemeViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.title);
            this.radioButton = view.findViewById(R.id.btnRadio);
            previewButton = view.findViewById(R.id.btnPreview);

            radioButton.setOnClickListener(new ThemeViewClickListener(this, ThemeAdapter.this));
            // getAdapterPosition is read at click time, so the reported index follows the row's
            // current place in the list.
            previewButton.setOnClickListener(view1 -> listener.onPreviewClicked(getAdapterPosition()));
            titleView.setOnClickListener(view1 -> listener.onPreviewClicked(getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        ThemeItem theme = themes.get(position);
        holder.titleView.setText(Html.fromHtml(theme.getTitle()));
        // Recycled holders are set on every bind, whether checked or unchecked, so no stale check
        // survives reuse.
        holder.radioButton.setChecked(selectedPosition == position);

    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.theme_list_row, parent, false);
        return new ThemeViewHolder(itemView);
    }

    interface ThemeSelectionListener {
        void onThemeSelected(int i);
        void onPreviewClicked(int i);
    }
}
