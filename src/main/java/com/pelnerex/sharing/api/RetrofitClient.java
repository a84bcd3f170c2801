/*
 * Keeps one shared Retrofit instance in a static field, with its base URL read from AppPrefs, Gson
 * converting JSON, and an OkHttp client that sends every request through ApiInterceptor.
 */
package com.pelnerex.sharing.api;

import android.content.Context;

import com.pelnerex.sharing.util.AppPrefs;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitClient {
   private static Retrofit retrofit = null;
   private static OkHttpClient.Builder newClientBuilder() {
      return new OkHttpClient.Builder().addInterceptor(new ApiInterceptor());
   }

   private static HttpLoggingInterceptor loggingInterceptor = (new HttpLoggingInterceptor()).setLevel(HttpLoggingInterceptor.Level.BODY);

   // Builds the client on first use, or again when a refresh is requested.
   public static Retrofit getClient(Context context, boolean refresh) {
      if(retrofit == null || refresh) {
         Retrofit.Builder builder = new Retrofit.Builder();
         // The URL is read only while building, so a changed stored API URL takes effect only
         // after a call with refresh set to true.
         builder.baseUrl(AppPrefs.getApiUrl(context));
         builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
         builder.client(newClientBuilder().build());
         retrofit = builder.build();
      }
      return retrofit;
   }
}
