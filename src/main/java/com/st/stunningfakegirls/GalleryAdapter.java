/*
 * Supplies one view per GalleryItem, showing its name and loading its image resource through
 * Glide. A new row is inflated only when the list offers no view to reuse. A ViewHolder kept in
 * the view's tag saves repeated findViewById calls on recycled rows. The item list is held by
 * reference, so a caller that changes it must call notifyDataSetChanged itself.
 */
package com.st.stunningfakegirls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {

    private Context context;

    LayoutInflater inflater;

    private int itemBackground;

    static class ViewHolder {
        ImageView image;
        TextView text;
    }

    private ArrayList<GalleryItem> items;

    public GalleryAdapter(Context context, ArrayList<GalleryItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        // Reads galleryItemBackground from the theme. It falls back to 0 when absent, which
        // setBackgroundResource treats as no background.
        TypedArray array = context.obtainStyledAttributes(R.styleable.MyGallery);
        itemBackground = array.getResourceId(R.styleable.MyGallery_android_galleryItemBackground, 0);
        array.recycle();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids move with items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        GalleryItem item = (GalleryItem) getItem(position);
        if (convertView == null) {
            // Inflating with a null parent leaves the row root's layout params unset.
            convertView = inflater.inflate(R.layout.grid_item_layout, null);
            holder = new ViewHolder();
            holder.text = convertView.findViewById(R.id.text);
            holder.image = convertView.findViewById(R.id.image);
            // The text colour is set only when a row is created, since reused rows keep it.
            holder.text.setTextColor(Color.BLACK);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null item leaves a recycled row showing whatever it displayed last.
        if (item != null) {
            holder.text.setText(item.getName());
            holder.image.setBackgroundResource(itemBackground);
            holder.image.setPadding(5, 5, 5, 5);
            Glide.with(context).load(item.getImageId()).into(holder.image);
        }
        return convertView;
    }
}
