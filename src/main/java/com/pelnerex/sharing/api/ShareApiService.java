package com.pelnerex.sharing.api;

import com.pelnerex.sharing.model.CategoryResponse;
import com.pelnerex.sharing.model.ContentResponse;

import d.b.d_2;
import d.b.p;

import java.util.List;

public interface ShareApiService {
    @d_2("v1/get-share-categories")
    d.b_2<List<CategoryResponse>> getShareCategories(@p("app_id") String appId);

    @d_2("v1/get-share-contents")
    d.b_2<List<ContentResponse>> getShareContents(@p("app_id") String appId);
}
