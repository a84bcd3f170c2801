/*
 * Declares two GET endpoints, relative to the base URL set in RetrofitClient, each sending the app
 * id as the app_id query parameter and returning a JSON list parsed into response models.
 */
package com.pelnerex.sharing.api;

import com.pelnerex.sharing.model.CategoryResponse;
import com.pelnerex.sharing.model.ContentResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

public interface ShareApiService {
    @GET("v1/get-share-categories")
    retrofit2.Call<List<CategoryResponse>> getShareCategories(@Query("app_id") String appId);

    @GET("v1/get-share-contents")
    retrofit2.Call<List<ContentResponse>> getShareContents(@Query("app_id") String appId);
}
