/*
 * Handles the categories request result. A response with a body is saved through
 * SaveCategoriesCallable inside a database transaction, and that callable reports success itself.
 * A missing body, a false result from runInTransaction, or a network failure is reported here as
 * failure with request type 1.
 */
package com.pelnerex.sharing.util;

import com.pelnerex.sharing.SharingApplication;
import com.pelnerex.sharing.database.DatabaseHelper;
import com.pelnerex.sharing.model.CategoryResponse;
import com.pelnerex.sharing.util.ContentSync.SyncListener;

import retrofit2.Response;

import java.util.List;

final class CategoriesCallback implements retrofit2.Callback<List<CategoryResponse>> {
    final SyncListener listener;

    CategoriesCallback(SyncListener listener) {
        this.listener = listener;
    }

    public void onResponse(retrofit2.Call<List<CategoryResponse>> call, Response<List<CategoryResponse>> response) {
        // Retrofit leaves body() null for unsuccessful HTTP responses, so those count as failures
        // too.
        if(response != null && response.body() != null) {
            DatabaseHelper dao = SharingApplication.getSharedInstance().getRepository();
            SaveCategoriesCallable dbTask = new SaveCategoriesCallable(this, response, dao);
            if(!dao.runInTransaction(dbTask) && this.listener != null) {
                this.listener.onSyncFinished(false, 1);
            }
        } else if(this.listener != null) {
            this.listener.onSyncFinished(false, 1);
        }

    }

    public void onFailure(retrofit2.Call<List<CategoryResponse>> call, Throwable t) {
        if(this.listener != null) {
            this.listener.onSyncFinished(false, 1);
        }

    }
}
