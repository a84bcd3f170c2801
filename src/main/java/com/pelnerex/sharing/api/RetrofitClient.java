package com.pelnerex.sharing.api;

import android.content.Context;

import com.pelnerex.sharing.util.AppPrefs;

import d.w;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitClient {
   private static w retrofit = null;
   private static OkHttpClient.Builder newClientBuilder() {
      return new OkHttpClient.Builder().addInterceptor(new ApiInterceptor());
   }

   private static HttpLoggingInterceptor loggingInterceptor = (new HttpLoggingInterceptor()).setLevel(HttpLoggingInterceptor.Level.BODY);

   // Builds the client on first use, or again when a refresh is requested.
   public static w getClient(Context context, boolean refresh) {
      if(retrofit == null || refresh) {
         w.a_2 builder = new w.a_2();
         builder.a(AppPrefs.getApiUrl(context));
         builder.a(d.a.a.a_2.a());
         builder.a(newClientBuilder().build());
         retrofit = builder.a();
      }
      return retrofit;
   }
}
