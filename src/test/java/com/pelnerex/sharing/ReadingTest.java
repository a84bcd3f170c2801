/*
 * Robolectric checks of DescriptionActivity reading category 11. They cover the page counter and
 * the controls hidden on ad pages, sharing and copying the first text, and bookmarking and the
 * favourites view. With remote ad ids set, they check a bookmark next to the second ad; they also
 * cover the menu share and back.
 */
package com.pelnerex.sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ads.AdsTest;

import hindi.status.latest.R;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    /**
     * The first text of category 11 as plain text; share and copy results are compared with it
     * after trimming.
     */
    static final String FIRST = "My phone fell in the tea. Now it only makes hot calls.";

    @Before
    public void syncData() {
        Waits.sync();
    }

    static DescriptionActivity open(int id, boolean favourites) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DescriptionActivity.class);
        // With is_fav true the reader lists favourites instead of the id's texts, as open(0, true)
        // below uses.
        intent.putExtra("id", id).putExtra("title", "Funny Jokes").putExtra("is_fav", favourites);
        DescriptionActivity reader = Robolectric.buildActivity(DescriptionActivity.class, intent).setup().get();
        TextView counter = reader.findViewById(R.id.tv_numbers);
        // The counter is filled only once the pages load, so waiting on it returns a reader that
        // is ready to page through.
        Waits.until(() -> counter.getText().length() > 0);
        return reader;
    }

    static String counter(DescriptionActivity reader) {
        return ((TextView) reader.findViewById(R.id.tv_numbers)).getText().toString();
    }

    static String copied(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString().trim();
    }

    static MenuItem bookmark(DescriptionActivity reader) {
        return ((Toolbar) reader.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_bookmark);
    }

    @Test
    public void pagesThroughTheTextsAndHidesControlsOnAdPages() {
        DescriptionActivity reader = open(11, false);
        // The counter reads position/total, counted from one: 1/10 on the first page.
        assertEquals("1/10", counter(reader));
        View controls = reader.findViewById(R.id.ll_fav_share);
        reader.findViewById(R.id.iv_next).performClick();
        assertEquals("2/10", counter(reader));
        // Page 2 is an ad page: the favourite and share bar is gone and the bookmark item hidden;
        // page 3 shows them again.
        assertEquals(View.GONE, controls.getVisibility());
        assertTrue(!bookmark(reader).isVisible());
        reader.findViewById(R.id.iv_next).performClick();
        assertEquals("3/10", counter(reader));
        assertEquals(View.VISIBLE, controls.getVisibility());
        reader.findViewById(R.id.iv_back).performClick();
        assertEquals("2/10", counter(reader));
    }

    @Test
    public void sharesAndCopiesTheTextWithoutHtml() {
        DescriptionActivity reader = open(11, false);
        reader.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        // The chooser wraps the real send intent in EXTRA_INTENT, so the text is read from there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(FIRST, send.getStringExtra(Intent.EXTRA_TEXT).trim());
        reader.findViewById(R.id.iv_copy).performClick();
        assertEquals(FIRST, copied(reader));
    }

    @Test
    public void bookmarkIsSavedAndListedInFavourites() {
        DescriptionActivity reader = open(11, false);
        shadowOf(reader).clickMenuItem(R.id.action_bookmark);
        // Once the text is saved, the menu icon switches to the filled favourite drawable.
        assertEquals(R.drawable.favfill, shadowOf(bookmark(reader).getIcon()).getCreatedFromResId());
        DescriptionActivity favourites = open(0, true);
        assertEquals("1/2", counter(favourites));
        favourites.findViewById(R.id.iv_copy).performClick();
        // The clipboard is one system service, so reading it through the first reader's context
        // sees the copy made on the favourites page.
        assertEquals(FIRST, copied(reader));
    }

    @Test
    @Config(application = AdsTest.RemoteIdsApp.class)
    public void bookmarkOnAPageBesideTheSecondAdKeepsThePages() {
        DescriptionActivity reader = open(11, false);
        // Eight next taps from page 1 reach page 9, which the 9/10 check at the end confirms.
        for (int i = 0; i < 8; i++) {
            reader.findViewById(R.id.iv_next).performClick();
        }
        shadowOf(reader).clickMenuItem(R.id.action_bookmark);
        ViewPager pager = reader.findViewById(R.id.pager);
        // Bookmarking there must leave three pager pages, each still parented to the pager,
        // without moving the position.
        Waits.until(() -> pager.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            assertEquals(pager, pager.getChildAt(i).getParent());
        }
        assertEquals("9/10", counter(reader));
    }

    @Test
    public void menuShareAndBackLeave() {
        DescriptionActivity reader = open(11, false);
        shadowOf(reader).clickMenuItem(R.id.action_share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(reader).getNextStartedActivity().getAction());
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
    }
}
