/*
 * Unit of work for the category list: call() reaches the repository and the fragment through the
 * owning task. It passes the fragment's items list and categoryId to loadCategoryItems with both
 * flags true, and returns null.
 */
package com.pelnerex.sharing.fragment;

import com.pelnerex.sharing.database.DatabaseHelper;

import java.util.concurrent.Callable;

// Fills the fragment's item list from the database inside a transaction.
class CategoryLoadCallable implements Callable {
   final CategoryListFragment.LoadCategoriesTask owner;

   CategoryLoadCallable(CategoryListFragment.LoadCategoriesTask task) {
      this.owner = task;
   }

   public Object call() throws Exception {
      DatabaseHelper repository = this.owner.fragment.repository;
      CategoryListFragment fragment = this.owner.fragment;
      repository.loadCategoryItems(true, true, fragment.items, fragment.categoryId);
      return null;
   }
}
