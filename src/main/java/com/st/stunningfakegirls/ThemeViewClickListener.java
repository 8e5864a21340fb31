package com.st.stunningfakegirls;

import android.view.View;

class ThemeViewClickListener implements View.OnClickListener {
    final ThemeAdapter.ThemeViewHolder holder;
    final ThemeAdapter adapter;

    ThemeViewClickListener( ThemeAdapter.ThemeViewHolder holder,  ThemeAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Stores the clicked position, reports it to the listener, then refreshes the adapter.
        adapter.selectedPosition = holder.getAdapterPosition();
        adapter.listener.onThemeSelected(holder.getAdapterPosition());
        adapter.notifyDataSetChanged();
    }
}
