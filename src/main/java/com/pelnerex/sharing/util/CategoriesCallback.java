package com.pelnerex.sharing.util;

import com.pelnerex.sharing.SharingApplication;
import com.pelnerex.sharing.database.DatabaseHelper;
import com.pelnerex.sharing.model.CategoryResponse;
import com.pelnerex.sharing.util.ContentSync.SyncListener;

import d.u;

import java.util.List;

final class CategoriesCallback implements d.d_2<List<CategoryResponse>> {
    final SyncListener listener;

    CategoriesCallback(SyncListener listener) {
        this.listener = listener;
    }

    public void a(d.b_2<List<CategoryResponse>> call, u<List<CategoryResponse>> response) {
        if(response != null && response.a() != null) {
            DatabaseHelper dao = SharingApplication.getSharedInstance().getRepository();
            SaveCategoriesCallable dbTask = new SaveCategoriesCallable(this, response, dao);
            dao.runInTransaction(dbTask);
        } else if(this.listener != null) {
            this.listener.onSyncFinished(false, 1);
        }

    }

    public void a(d.b_2<List<CategoryResponse>> call, Throwable t) {
        if(this.listener != null) {
            this.listener.onSyncFinished(false, 1);
        }

    }
}
