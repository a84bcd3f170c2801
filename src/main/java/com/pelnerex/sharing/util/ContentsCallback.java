/*
 * Handles the contents request result the same way as for categories. A body is saved through
 * SaveContentsCallable inside a database transaction, and that callable reports success itself. A
 * null body, a false result from runInTransaction, or a network failure reports failure with
 * request type 4.
 */
package com.pelnerex.sharing.util;

import com.pelnerex.sharing.SharingApplication;
import com.pelnerex.sharing.database.DatabaseHelper;
import com.pelnerex.sharing.model.ContentResponse;
import com.pelnerex.sharing.util.ContentSync.SyncListener;

import retrofit2.Response;

import java.util.List;

final class ContentsCallback implements retrofit2.Callback<List<ContentResponse>> {
    final SyncListener listener;

    ContentsCallback(SyncListener listener) {
        this.listener = listener;
    }

    public void onResponse(retrofit2.Call<List<ContentResponse>> call, Response<List<ContentResponse>> response) {
        if(response != null && response.body() != null) {
            DatabaseHelper dao = SharingApplication.getSharedInstance().getRepository();
            SaveContentsCallable dbTask = new SaveContentsCallable(this, response, dao);
            // Nothing is reported here on a true result; success comes from the callable.
            if(!dao.runInTransaction(dbTask) && this.listener != null) {
                this.listener.onSyncFinished(false, 4);
            }
        } else if(this.listener != null) {
            this.listener.onSyncFinished(false, 4);
        }

    }

    public void onFailure(retrofit2.Call<List<ContentResponse>> call, Throwable t) {
        if(this.listener != null) {
            this.listener.onSyncFinished(false, 4);
        }

    }
}
