/*
 * Executed through DatabaseHelper.runInTransaction by ContentsCallback; it takes the listener from
 * that callback's field and uses request type 4 for its success report.
 */
package com.pelnerex.sharing.util;

import com.pelnerex.sharing.SharingApplication;
import com.pelnerex.sharing.database.DatabaseHelper;
import com.pelnerex.sharing.model.ContentResponse;
import com.pelnerex.sharing.util.ContentSync.SyncListener;

import retrofit2.Response;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

// Stores the downloaded contents and reports the result to the listener.
class SaveContentsCallable implements Callable<Void> {
   final ContentsCallback callback;
   final Response<List<ContentResponse>> response;
   final DatabaseHelper dao;

   SaveContentsCallable(ContentsCallback callback, Response<List<ContentResponse>> response, DatabaseHelper dao) {
      this.callback = callback;
      this.response = response;
      this.dao = dao;
   }

   public Void call() throws Exception {
      Iterator<ContentResponse> iterator = this.response.body().iterator();

      while(iterator.hasNext()) {
         // An exception from any insert ends call() before the contents flag is set or success is
         // reported.
         this.dao.insertContent(iterator.next());
      }

      // With an empty body the loop is skipped, yet the flag still becomes true and success is
      // still reported.
      AppPrefs.setContentsSynced(SharingApplication.getSharedInstance(), true);
      SyncListener listener = this.callback.listener;
      if(listener != null) {
         listener.onSyncFinished(true, 4);
      }

      return null;
   }
}
