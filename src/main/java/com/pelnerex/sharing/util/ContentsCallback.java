package com.pelnerex.sharing.util;

import com.pelnerex.sharing.SharingApplication;
import com.pelnerex.sharing.database.DatabaseHelper;
import com.pelnerex.sharing.model.ContentResponse;
import com.pelnerex.sharing.util.ContentSync.SyncListener;

import d.u;

import java.util.List;

final class ContentsCallback implements d.d_2<List<ContentResponse>> {
    final SyncListener listener;

    ContentsCallback(SyncListener listener) {
        this.listener = listener;
    }

    public void a(d.b_2<List<ContentResponse>> call, u<List<ContentResponse>> response) {
        if(response != null && response.a() != null) {
            DatabaseHelper dao = SharingApplication.getSharedInstance().getRepository();
            SaveContentsCallable dbTask = new SaveContentsCallable(this, response, dao);
            dao.runInTransaction(dbTask);
        } else if(this.listener != null) {
            this.listener.onSyncFinished(false, 4);
        }

    }

    public void a(d.b_2<List<ContentResponse>> call, Throwable t) {
        if(this.listener != null) {
            this.listener.onSyncFinished(false, 4);
        }

    }
}
