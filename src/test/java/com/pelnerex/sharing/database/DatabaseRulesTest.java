/*
 * Each test starts from the repository shared through SharingApplication, filled in one
 * transaction with category 7, subcategories 101 to 130 and contents 1 to 30. The tests cover the
 * ad rows placed into loaded lists, rollback of a failing transaction, and setting and clearing
 * the favorite flag.
 */
package com.pelnerex.sharing.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.pelnerex.sharing.SharingApplication;
import com.pelnerex.sharing.model.CategoryResponse;
import com.pelnerex.sharing.model.ContentItem;
import com.pelnerex.sharing.model.ContentResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseRulesTest {
    DatabaseHelper db;

    /** A category 7 with 30 subcategories and 30 texts. */
    @Before
    public void fill() {
        db = SharingApplication.getSharedInstance().getRepository();
        Gson gson = new Gson();
        db.runInTransaction(() -> {
            db.insertCategory(gson.fromJson("{id:7,parent_id:0,title:T}", CategoryResponse.class));
            for (int i = 1; i <= 30; i++) {
                db.insertCategory(gson.fromJson("{id:" + (100 + i) + ",parent_id:7,title:S" + i + "}", CategoryResponse.class));
                db.insertContent(gson.fromJson("{id:" + i + ",category_id:7,content:text" + i + "}", ContentResponse.class));
            }
            return null;
        });
    }

    /**
     * The query is extra SQL appended to the load, such as "and m.id = 7".
     */
    ArrayList<ContentItem> texts(String query) {
        ArrayList<ContentItem> items = new ArrayList<>();
        db.runTransactionLogged(() -> {
            db.loadContentList(false, items, query);
            return null;
        });
        return items;
    }

    /**
     * A row of type 1 is an ad; this collects their indexes.
     */
    static List<Integer> adPositions(List<ContentItem> items) {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == 1) {
                positions.add(i);
            }
        }
        return positions;
    }

    @Test
    public void adsFollowTheFirstRowThenEveryFifthAndAtMostFourOnline() {
        // 30 texts give 36 rows: an ad after the first text (index 1), then one after every five
        // texts, so 7, 13, 19, 25 and 31.
        assertEquals(List.of(1, 7, 13, 19, 25, 31), adPositions(texts("and m.id = 7")));
        ArrayList<ContentItem> online = new ArrayList<>();
        db.runTransactionLogged(() -> {
            // With both flags true, the 30 subcategories get only four ads at the same steps (1,
            // 7, 13, 19), so 34 rows.
            db.loadCategoryItems(true, true, online, 7);
            return null;
        });
        assertEquals(List.of(1, 7, 13, 19), adPositions(online));
        assertEquals(34, online.size());
    }

    @Test
    public void aFailingTransactionKeepsNoneOfItsRows() {
        Gson gson = new Gson();
        // Id 31 is new, but id 1 already exists, so the second insert fails after the first has
        // succeeded.
        Callable<Void> insertNewThenDuplicate = () -> {
            db.insertContent(gson.fromJson("{id:31,category_id:7,content:new}", ContentResponse.class));
            db.insertContent(gson.fromJson("{id:1,category_id:7,content:again}", ContentResponse.class));
            return null;
        };
        // Both transaction helpers are tried; the test passes only if neither lets the failure
        // escape and neither keeps row 31.
        db.runInTransaction(insertNewThenDuplicate);
        db.runTransactionLogged(insertNewThenDuplicate);
        assertTrue(texts("and c.id = 31").isEmpty());
    }

    @Test
    public void updateFavoriteSetsAndClearsTheFlag() {
        // Content 3 is marked with 1; the query compares fav with the string '1'.
        db.updateFavorite(3, 1);
        ArrayList<ContentItem> favourites = texts("and fav = '1'");
        assertEquals(3, favourites.get(0).getPageId());
        assertTrue(favourites.get(0).isFavorite());
        db.updateFavorite(3, 0);
        assertTrue(texts("and fav = '1'").isEmpty());
    }
}
