/*
 * Unit of work for the content viewer: call() hands the fragment's items list and filter string to
 * loadContentList with the flag false, and returns null. StartTest passes a filter such as "and
 * m.id = 11" to the same method.
 */
package com.pelnerex.sharing.fragment;

import com.pelnerex.sharing.database.DatabaseHelper;

import java.util.concurrent.Callable;

// Fills the viewer's item list from the database inside a transaction.
class ContentListLoadCallable implements Callable {
   final ContentViewerFragment.LoadContentsTask owner;

   ContentListLoadCallable(ContentViewerFragment.LoadContentsTask task) {
      this.owner = task;
   }

   public Object call() throws Exception {
      DatabaseHelper repository = this.owner.fragment.repository;
      ContentViewerFragment fragment = this.owner.fragment;
      repository.loadContentList(false, fragment.items, fragment.filter);
      return null;
   }
}
