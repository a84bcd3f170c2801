/*
 * Row model for lists and pagers, filled from the database by DatabaseHelper; the type field
 * inherited from AdItem marks ad placeholders, which set type 1.
 */
package com.pelnerex.sharing.model;

import app.ads.AdItem;

public class ContentItem extends AdItem {

    /**
     * Title and description start empty rather than null, so placeholders that never set them
     * still return a string.
     */
    private String title = "";
    private String description = "";
    private int pageId;
    private boolean favorite;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getDescription() {
        return description;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPageId() {
        return pageId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
