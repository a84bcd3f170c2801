/*
 * Keeps the local SQLite copy of categories and their content in one process-wide helper.
 * main_page holds the category tree through parent_id, and content holds each text with its
 * category id and a favorite flag. Server responses are written row by row through insertContent
 * and insertCategory, and the load methods read rows back into ContentItem lists, inserting ad
 * placeholder items between rows. Every query and write goes through the static database field.
 * Only the two transaction methods assign it from null, so one of them has to run before any
 * insert, load or favorite update.
 */
package com.pelnerex.sharing.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelnerex.sharing.SharingApplication;
import com.pelnerex.sharing.model.CategoryResponse;
import com.pelnerex.sharing.model.ContentItem;
import com.pelnerex.sharing.model.ContentResponse;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class DatabaseHelper extends SQLiteOpenHelper {

    private String mainPageTable    = "main_page";

    private String idColumn         = "id";
    private String titleColumn      = "title";
    private String parentIdColumn   = "parent_id";

    private String contentTable     = "content";
    private String descriptionColumn= "des";
    private String mainPageIdColumn = "main_page_id";

    private String favoriteColumn = "fav";
    Context context;

    private String createMainPageSql = "CREATE TABLE IF NOT EXISTS main_page (id INTEGER PRIMARY KEY ,title VARCHAR, parent_id INTEGER);";
    /**
     * fav defaults to 0, so newly inserted content reads back as not favorite.
     */
    private String createContentSql = "CREATE TABLE IF NOT EXISTS content (id INTEGER PRIMARY KEY ,des TEXT,main_page_id INTEGER,fav INTEGER DEFAULT (0));";

    private static DatabaseHelper instance;
    /**
     * Shared connection used by every query and insert; it stays null until a transaction method
     * assigns it.
     */
    static SQLiteDatabase database;

    private DatabaseHelper(Context context) {
        // Database file name and schema version 1; onCreate runs when the file does not exist yet.
        super(context, "sharingdb.sqlite", null, 1);
        this.context = context;
    }

    private SQLiteDatabase openWritableDatabase() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        if (sqLiteDatabase == null) {
            instance = new DatabaseHelper(SharingApplication.getSharedInstance());
        }
        return sqLiteDatabase;
    }

    public static DatabaseHelper getInstance(Context context) {
        // Lazily creates the single helper; the context from the first call is the one kept.
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createMainPageSql);
        db.execSQL(createContentSql);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    private SQLiteDatabase openDatabaseSafe() {
        if (getWritableDatabase() == null) {
            instance = new DatabaseHelper(SharingApplication.getSharedInstance());
        }
        return getWritableDatabase();
    }

    //----------------------------------Insert Content-----------------------------
    public long insertContent(ContentResponse contentRes) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(idColumn, contentRes.getContentId());
        contentValues.put(descriptionColumn, contentRes.getContent());
        contentValues.put(mainPageIdColumn, contentRes.getCategoryId());

        // insertOrThrow raises on failure, for example a duplicate primary key id, which lets an
        // enclosing runInTransaction roll back and return false.
        return database.insertOrThrow(contentTable, null, contentValues);
    }

    //-----------------------------------Insert category items----------------------
    public long insertCategory(CategoryResponse  categoryResponse) {

        ContentValues categoryItem = new ContentValues();
        categoryItem.put(idColumn, categoryResponse.getCategoryId());
        categoryItem.put(titleColumn, categoryResponse.getTitle());
        categoryItem.put(parentIdColumn, categoryResponse.getParentId());

        // As with insertContent, a repeated category id throws rather than replacing the row.
        return database.insertOrThrow(mainPageTable, null, categoryItem);
    }

    //---------------------------------------Load content list---------------------------------------

    public void loadContentList( boolean isInternetConnected, ArrayList<ContentItem> listItems, String itemQuery) {

        ArrayList<ContentItem> items = null;
        // itemQuery is appended as-is after the join condition, so it carries any extra filter or
        // ordering. The lookups below take id, des and fav from content and title from main_page.
        String query = "SELECT c.*,m.title FROM content as c INNER JOIN main_page as m where c.main_page_id=m. id " + itemQuery;

        Cursor cursor = database.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                items = new ArrayList<>(cursor.getCount());
                int adsCount = 0;
                // an ad placeholder follows the first row and then every fifth row
                int rowsSinceAd = 5;
                do {
                    ContentItem item = new ContentItem();
                    item.setPageId(cursor.getInt(cursor.getColumnIndex(idColumn)));
                    item.setDescription(cursor.getString(cursor.getColumnIndex(descriptionColumn)));
                    item.setTitle(cursor.getString(cursor.getColumnIndex(titleColumn)));
                    item.setFavorite(cursor.getInt(cursor.getColumnIndex(favoriteColumn)) == 1);

                    items.add(item);
                    // Example when connected: with 30 rows, placeholders follow rows 1, 6, 11 and
                    // 16, and canShowAd stops them after the fourth. Offline the count is not
                    // limited, so they continue after rows 21 and 26.
                    if( rowsSinceAd%5 == 0 && canShowAd(isInternetConnected, adsCount)) {
                        ++adsCount;
                        ContentItem ad = new ContentItem();
                        ad.setType(1);
                        // The placeholder reuses the page id of the row it follows.
                        ad.setPageId(cursor.getInt(cursor.getColumnIndex(idColumn)));
                        items.add(ad);
                        rowsSinceAd = 1;
                    } else
                        rowsSinceAd = rowsSinceAd + 1;

                } while (cursor.moveToNext());
            }
        }
        if (cursor != null)
            cursor.close();
        // On an empty result the caller's list is left untouched rather than cleared.
        if (items != null && items.size() > 0) {
            listItems.clear();
            listItems.addAll(items);
        }
    }

    private boolean canShowAd(boolean isInternetConnected, int adsCount) {
        // Limits placeholders to four per list only while connected; offline there is no limit.
        return !isInternetConnected || adsCount < 4;
    }


    //-----------------------------------Load category items-----------------------

    public void loadCategoryItems(boolean isInternetConnected, boolean isVisibleAds, ArrayList<ContentItem> listItems, int mainPageId) {

        ArrayList<ContentItem> items = null;
        // Loads the direct children of mainPageId; the id is concatenated into the where clause.
        Cursor cursor = database.query(mainPageTable, null, parentIdColumn + "=" + mainPageId, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                items = new ArrayList<>(cursor.getCount());
                // an ad placeholder follows the first row and then every fifth row
                int rowsSinceAd = 5;
                int adsCount = 0;
                do {
                    ContentItem item = new ContentItem();
                    item.setPageId(cursor.getInt(cursor.getColumnIndex(idColumn)));
                    item.setTitle(cursor.getString(cursor.getColumnIndex(titleColumn)));

                    items.add(item);

                    // With ads hidden the counter never advances, and only category rows are
                    // added.
                    if(isVisibleAds) {
                        if( rowsSinceAd%5 == 0 && canShowAd(isInternetConnected, adsCount)) {
                            ++adsCount;
                            ContentItem ad = new ContentItem();
                            ad.setType(1);
                            ad.setPageId(cursor.getInt(cursor.getColumnIndex(idColumn)));
                            items.add(ad);
                            rowsSinceAd = 1;
                        } else
                            rowsSinceAd = rowsSinceAd + 1;
                    }
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null)
            cursor.close();
        if (items != null && items.size() > 0) {
            listItems.clear();
            listItems.addAll(items);
        }
    }

    public void updateFavorite(int id, int isFavorite) {

        // Assumes the shared connection is already set; it is reopened only if it has been closed.
        if(!database.isOpen()) {
            database = openDatabaseSafe();
        }
        ContentValues values = new ContentValues();
        // loadContentList treats only 1 as favorite, so any other value reads back as not
        // favorite.
        values.put(favoriteColumn, isFavorite);
        try {
            // An exception from the update is caught and dropped, so the method returns normally
            // and the row keeps its old flag.
            database.update(contentTable, values, idColumn + "=" + id, null);
        }
        catch(Exception e) {}

    }

    /**
     * Returns false, with none of the callable's writes kept, when it throws.
     */
    public boolean runInTransaction(Callable<Void> callable) {
        try {
            // Each call fetches the writable database again and stores it in the shared field,
            // which the callable's inserts then use.
            database = openWritableDatabase();
            database.beginTransaction();
            callable.call();
            database.setTransactionSuccessful();
            database.endTransaction();
            return true;
        } catch (Exception e) {
            database = openWritableDatabase();
            // Ending without setTransactionSuccessful rolls back everything done since
            // beginTransaction.
            database.endTransaction();
            return false;
        }
    }

    /**
     * Same flow as runInTransaction, but it prints the exception and gives the caller no result.
     */
    public void runTransactionLogged(Callable callable) {
        try {
            database = openWritableDatabase();
            database.beginTransaction();
            callable.call();
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            database = openWritableDatabase();
            database.endTransaction();
        }
    }

}
