/*
 * Called through the DatabaseHelper transaction that CategoriesCallback starts, and reads the
 * listener from that callback's field.
 */
package com.pelnerex.sharing.util;

import com.pelnerex.sharing.SharingApplication;
import com.pelnerex.sharing.database.DatabaseHelper;
import com.pelnerex.sharing.model.CategoryResponse;
import com.pelnerex.sharing.util.ContentSync.SyncListener;

import retrofit2.Response;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

// Stores the downloaded categories and reports the result to the listener.
class SaveCategoriesCallable implements Callable<Void> {
   final CategoriesCallback callback;
   final Response<List<CategoryResponse>> response;
   final DatabaseHelper dao;

   SaveCategoriesCallable(CategoriesCallback callback, Response<List<CategoryResponse>> response, DatabaseHelper dao) {
      this.callback = callback;
      this.response = response;
      this.dao = dao;
   }

   public Void call() throws Exception {
      Iterator<CategoryResponse> iterator = this.response.body().iterator();

      while(iterator.hasNext()) {
         // If any insert throws, the loop stops and the exception leaves call() before the synced
         // flag is set or success is reported.
         this.dao.insertCategory(iterator.next());
      }

      // An empty list still sets the flag to true and reports success.
      AppPrefs.setCategoriesSynced(SharingApplication.getSharedInstance(), true);
      SyncListener listener = this.callback.listener;
      if(listener != null) {
         listener.onSyncFinished(true, 1);
      }

      return null;
   }
}
