/*
 * Starts the two downloads asynchronously with enqueue, passing a fixed app_id. Results reach the
 * SyncListener from the callbacks, with requestType 1 for categories and 4 for contents.
 */
package com.pelnerex.sharing.util;

import com.pelnerex.sharing.SharingApplication;

public class ContentSync {
    public static void loadCategories(SyncListener listener) {
        SharingApplication.getSharedInstance().getApiService().getShareCategories("YOUR_APP_ID").enqueue(new CategoriesCallback(listener));
    }

    public static void loadContents(SyncListener listener) {
        SharingApplication.getSharedInstance().getApiService().getShareContents("YOUR_APP_ID").enqueue(new ContentsCallback(listener));
    }

    public interface SyncListener {
        void onSyncFinished(boolean success, int requestType);
    }
}
