/*
 * Click handler for a category row that opens DescriptionActivity for the item at a fixed list
 * position, passing its page id and title.
 */
package com.pelnerex.sharing.adapter;

import android.content.Intent;
import android.view.View;

import com.pelnerex.sharing.DescriptionActivity;

class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter outer;
    final int position;
    CategoryClickListener(CategoryAdapter categoryAdapter, int position) {
        this.outer = categoryAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(outer.context,
                DescriptionActivity.class);
        // Reads the list at click time, so the extras come from whatever item then sits at this
        // index.
        intent.putExtra("id", outer.items.get(position).getPageId());
        intent.putExtra("title", outer.items.get(position).getTitle());
        intent.putExtra("is_fav", false);
        outer.context.startActivity(intent);
    }
}
