/*
 * Shows category rows in a RecyclerView through the ad-aware base adapter. Each row gets its
 * item's title on a randomly chosen background color, and tapping the colored area hands the item
 * to CategoryClickListener, which opens the description screen. The same list is passed to the
 * base class and kept here, so the count and the binding read one shared list.
 */
package com.pelnerex.sharing.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdRecyclerAdapter;

import com.pelnerex.sharing.model.ContentItem;

import hindi.status.latest.R;

import java.util.ArrayList;
import java.util.Random;

public class CategoryAdapter extends AdRecyclerAdapter{

    ArrayList<ContentItem> items;
    /**
     * Hex colors parsed by Color.parseColor at bind time; randomColorIndex picks one of all six
     * uniformly.
     */
    private String [] colors = {"#f6be64","#ed8b67","#e25169","#d82b6c","#a52868","#422463"};


    Context context;

    public CategoryAdapter(Context context, ArrayList<ContentItem> items) {
        super(items, R.layout.ads_native_unified_card, null);
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Counts every entry of the shared list, whatever its type.
        return items.size();
    }

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    protected void bindContentViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof CategoryViewHolder){
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            // A new color is drawn on every bind, so a row can change color when it is scrolled
            // away and rebound.
            categoryViewHolder.colorLayout.setBackgroundColor(Color.parseColor(colors[randomColorIndex()]));
            categoryViewHolder.title.setText(items.get(position).getTitle());
            // The listener keeps the bind-time position and looks the item up only when clicked.
            categoryViewHolder.colorLayout.setOnClickListener(new CategoryClickListener(this, position));

        }
    }

    private int randomColorIndex(){
        Random random = new Random();
        return random.nextInt(colors.length);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView    title;
        private RelativeLayout colorLayout;

        CategoryViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            colorLayout = (RelativeLayout) view.findViewById(R.id.ll_circle_color);
        }
    }
}
