/*
 * Gson model of one content entry from the server, mapped from the JSON keys id, category_id and
 * content; insertContent stores them as the content row's id, main_page_id and des.
 */
package com.pelnerex.sharing.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentResponse {

    @Expose
    @SerializedName("id")
    private Integer contentId;

    @Expose
    @SerializedName("category_id")
    private Integer categoryId;

    @Expose
    @SerializedName("content")
    private String  content;

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getContent() {
        return content;
    }

    public Integer getContentId() {
        return contentId;
    }
}
