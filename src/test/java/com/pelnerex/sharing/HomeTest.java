/*
 * Robolectric checks of HomeActivity after a data sync. They cover the four category tiles and the
 * first category's list, switching category by tile and keeping it across recreation, and opening
 * a category's texts. They also cover the drawer and its back handling, the intent each drawer
 * item sends, and the favourites screen when nothing is saved.
 */
package com.pelnerex.sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import hindi.status.latest.R;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Kept so a test can recreate the activity; home is then reassigned to the new instance.
     */
    ActivityController<HomeActivity> controller;
    HomeActivity home;

    @Before
    public void openHome() {
        Waits.sync();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    RecyclerView list() {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // The adapter can report items before the RecyclerView has laid out any rows, and the
        // helpers below read laid-out children, so both conditions are waited on.
        Waits.until(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    String firstRowTitle() {
        return ((TextView) list().getChildAt(0).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void showsTheTilesAndTheFirstCategoryList() {
        int[] tiles = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4};
        String[] titles = {"Jokes", "Sayari", "Sms", "Quotes"};
        for (int i = 0; i < 4; i++) {
            TextView label = home.findViewById(tiles[i]);
            assertEquals(titles[i], label.getText().toString());
            assertTrue(label.isShown());
        }
        ImageView icon = home.findViewById(R.id.iv_3);
        assertEquals(R.drawable.status, shadowOf(icon.getDrawable()).getCreatedFromResId());
        RecyclerView list = list();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Funny Jokes", firstRowTitle());
        // Four adapter items; position 1 reports view type 1, the row from which AdsTest reads a
        // native ad headline.
        assertEquals(1, list.getAdapter().getItemViewType(1));
    }

    @Test
    public void tileTapShowsThatCategoryAlsoAfterRecreation() {
        home.findViewById(R.id.rl_2).performClick();
        Waits.until(() -> firstRowTitle().equals("Love Sayari"));
        // recreate() returns a new activity instance, so home is reassigned before firstRowTitle
        // reads from it; the matching title shows the chosen category survives.
        home = controller.recreate().get();
        assertEquals("Love Sayari", firstRowTitle());
    }

    @Test
    public void rowOpensItsTexts() {
        list().getChildAt(0).findViewById(R.id.ll_circle_color).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DescriptionActivity.class.getName(), next.getComponent().getClassName());
        // The first row passes id 11, the same id that ReadingTest and AdsTest open the reader
        // with.
        assertEquals(11, next.getIntExtra("id", 0));
    }

    @Test
    public void menuButtonAndBackWorkTheDrawer() {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        home.findViewById(R.id.iv_custommenu).performClick();
        // computeScroll stands in for the frames that a device draws while the drawer slides.
        Waits.until(() -> { drawer.computeScroll(); return drawer.isDrawerOpen(GravityCompat.START); });
        // The open drawer comes with one back-stack entry. The first back press below only closes
        // the drawer, and the second finishes the activity.
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
        home.onBackPressed();
        Waits.until(() -> { drawer.computeScroll(); return !drawer.isDrawerVisible(GravityCompat.START); });
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    Intent choose(int item) {
        NavigationView nav = home.findViewById(R.id.nav_view);
        // performIdentifierAction fires the navigation listener as a tap would.
        // getNextStartedActivity then takes the resulting intent off the queue, so each call sees
        // only its own item's intent.
        nav.getMenu().performIdentifierAction(item, 0);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void drawerItemsSendTheirIntents() {
        assertEquals(Intent.ACTION_CHOOSER, choose(R.id.nav_share).getAction());
        Intent invite = choose(R.id.nav_invite_friends).getParcelableExtra(Intent.EXTRA_INTENT);
        // ShareUtils builds store links as the details page plus id= and the package name, so both
        // the invite text and the rate link end in id=hindi.status.latest.
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=hindi.status.latest"));
        Intent rate = choose(R.id.nav_rateus);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("id=hindi.status.latest"));
        assertEquals(Intent.ACTION_VIEW, choose(R.id.nav_more).getAction());
        Intent privacy = choose(R.id.nav_privacy_policy);
        assertEquals(BrowserActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://sharing.example/privacy-policy/", privacy.getStringExtra("webUrl"));
    }

    @Test
    public void favouritesWithNoneSavedLeaveWithAToast() {
        Intent favourites = choose(R.id.nav_notes);
        assertTrue(favourites.getBooleanExtra("is_fav", false));
        // The test only receives the favourites intent, so it starts that intent by hand.
        DescriptionActivity list = Robolectric.buildActivity(DescriptionActivity.class, favourites).setup().get();
        // With no favourites saved, the reader finishes itself and leaves the toast.
        Waits.until(list::isFinishing);
        assertEquals("No Favourite List", ShadowToast.getTextOfLatestToast());
    }
}
