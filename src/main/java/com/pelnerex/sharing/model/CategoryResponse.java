/*
 * Gson model of one category from the server, read from the JSON keys id, parent_id and title;
 * insertCategory stores its fields as a main_page row.
 */
package com.pelnerex.sharing.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryResponse {

    @Expose
    @SerializedName("id")
    private Integer categoryId;

    @Expose
    @SerializedName("parent_id")
    private Integer parentId;

    @Expose
    @SerializedName("title")
    private String  title;


    public Integer getCategoryId() {
        return categoryId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getTitle() {
        return title;
    }
}
