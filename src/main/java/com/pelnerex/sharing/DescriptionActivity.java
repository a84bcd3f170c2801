/*
 * Pages through content items one at a time in a ViewPager, with buttons and menu actions to step,
 * share, copy and bookmark. onCreate turns the extras into a filter clause. LoadItemsTask then
 * fills the list in the background through repository.loadContentList inside a logged transaction.
 * On the UI thread it either installs the adapter or finishes when nothing matched. The position
 * field is shared by page selection, the buttons and the menu, and a bookmark change updates the
 * item in memory, rebuilds the adapter and stores the flag through the repository.
 */
package com.pelnerex.sharing;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdActivity;

import com.pelnerex.sharing.adapter.DescriptionPagerAdapter;
import com.pelnerex.sharing.database.DatabaseHelper;
import com.pelnerex.sharing.model.ContentItem;
import com.pelnerex.sharing.util.AppPrefs;
import com.pelnerex.sharing.util.ShareUtils;

import hindi.status.latest.R;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class DescriptionActivity extends AdActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    // db fields
    DatabaseHelper repository;
    /**
     * Filled by LoadItemsTask once its background load has finished, so pages and menu state
     * read it on the UI thread only.
     */
    ArrayList<ContentItem> items = new ArrayList<>();
    /**
     * Page id from the "id" extra; the filter uses it only when the screen is not the favourite
     * list.
     */
    private int itemId = 0;
    private boolean isFav = false;
    /**
     * Filter handed to loadContentList: for id 7 without is_fav it reads "and m.id = 7", and with
     * is_fav it is "and fav = '1'".
     */
    String query = "";
    private ViewPager pager;
    private DescriptionPagerAdapter adapter;
    /**
     * Index into items of the page in view; it starts at 0 and onPageSelected updates it.
     */
    private int position;
    private ImageView shareView, backView, nextView, copyView;
    private TextView counterView;
    /**
     * Read from AppPrefs in onCreate and passed to every adapter setupAdapter creates.
     */
    private boolean dayMode;
    private MenuItem bookmarkItem, shareItem;
    private String title = "";

    /**
     * The first load can finish before the menu exists, so a null bookmarkItem is skipped;
     * onCreateOptionsMenu sets the icon later in that case.
     */
    private void updateBookmarkIcon(boolean isFav) {
        if (bookmarkItem != null)
            bookmarkItem.setIcon(isFav ? R.drawable.favfill : R.drawable.fav);
    }

    /**
     * Turns the HTML description into plain text for sharing and copying; API 24 and later use the
     * flags overload, and older releases use the single-argument one.
     */
    private String stripHtml(String html) {
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= 24)
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        else
            spanned = Html.fromHtml(html);

        return spanned.toString();
    }

    /**
     * Target page for the back and next buttons; from page 0 an offset of -1 gives -1, which
     * ViewPager clamps to the first page.
     */
    private int relativePosition(int offset) {
        return pager.getCurrentItem() + offset;
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
    }

    /**
     * Flips the current item's favourite flag. The icon changes first, then the item, and the
     * pager is rebuilt at the same position so the page shows the new state. Last, the repository
     * stores the flag.
     */
    private void toggleBookmark() {
        boolean isFav = items.get(position).isFavorite();
        updateBookmarkIcon(!isFav);
        items.get(position).setPageId(items.get(position).getPageId());
        items.get(position).setTitle(items.get(position).getTitle());
        items.get(position).setDescription(items.get(position).getDescription());
        items.get(position).setFavorite(!isFav);
        setupAdapter();
        // Stores 1 when the item became a favourite and 0 when it was cleared.
        repository.updateFavorite(items.get(position).getPageId(), !isFav ? 1 : 0);

    }

    /**
     * Builds a new adapter over the shared items list and returns to the current page, so callers
     * can rebuild after changing item data.
     */
    private void setupAdapter() {
        adapter = new DescriptionPagerAdapter(this, items, dayMode);
        pager.setAdapter(adapter);
        pager.setCurrentItem(position);
    }

    private void initViews() {
        counterView = (TextView) findViewById(R.id.tv_numbers);
        backView = (ImageView) findViewById(R.id.iv_back);
        shareView = (ImageView) findViewById(R.id.iv_share);
        nextView = (ImageView) findViewById(R.id.iv_next);
        copyView = (ImageView) findViewById(R.id.iv_copy);
        backView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        nextView.setOnClickListener(this);
        copyView.setOnClickListener(this);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // Saves the page so the buttons and menu act on it; the counter is one-based, so index 2
        // of 10 shows "3/10".
        position = i;
        counterView.setText((i + 1) + "/" + items.size());

        updateBookmarkIcon(items.get(i).isFavorite());

        // Type 1 items hide the favourite/share bar and both menu actions, and other types show
        // them. This branch dereferences bookmarkItem and shareItem, so it relies on the menu
        // already being created.
        if (items.get(i).getType() == 1) {
            findViewById(R.id.ll_fav_share).setVisibility(View.GONE);
            bookmarkItem.setVisible(false);
            shareItem.setVisible(false);
        } else {
            findViewById(R.id.ll_fav_share).setVisibility(View.VISIBLE);
            bookmarkItem.setVisible(true);
            shareItem.setVisible(true);
        }

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onClick(View view) {
        // Back and next move one page with smooth scrolling; share and copy both send the current
        // item's description as plain text.
        switch (view.getId()) {
            case R.id.iv_back: {
                pager.setCurrentItem(relativePosition(-1), true);
            }
            break;
            case R.id.iv_next: {
                pager.setCurrentItem(relativePosition(1), true);
            }
            break;
            case R.id.iv_share: {
                ShareUtils.shareText(this, stripHtml(items.get(position).getDescription()));
            }
            break;
            case R.id.iv_copy: {
                ShareUtils.copyText(DescriptionActivity.this, stripHtml(items.get(position).getDescription()));
            }
            break;
            default:
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description);

        RelativeLayout ad = findViewById(R.id.adViewtop);
        ShareUtils.showAd(ad, DescriptionActivity.this);


        // loadExtras must run first: setupToolbar needs title, and LoadItemsTask needs query and
        // repository.
        loadExtras();
        setupToolbar();

        // Read before any adapter is built, since setupAdapter passes it on.
        dayMode = AppPrefs.isDayMode(DescriptionActivity.this);
        initViews();

        // Starts the database read off the UI thread; the views it fills afterwards already exist
        // because initViews ran first.
        new LoadItemsTask().execute();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.bookmark_share, menu);
        // Kept for later icon and visibility changes. If items already loaded, the icon reflects
        // the current item at once.
        bookmarkItem = menu.findItem(R.id.action_bookmark);
        shareItem = menu.findItem(R.id.action_share);
        if (items.size() > 0)
            updateBookmarkIcon(items.get(position).isFavorite());

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_share) {
            // The menu share passes null, unlike the share button, which sends the item's text.
            ShareUtils.shareFromMenu(DescriptionActivity.this, null);
        } else if (item.getItemId() == R.id.action_bookmark && items.size() > 0) {
            toggleBookmark();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void loadExtras() {
        Bundle extras = getIntent().getExtras();
        // Without extras the activity finishes, query stays empty, and the repository is still
        // fetched below.
        if (extras != null) {
            itemId = extras.getInt("id");
            isFav = extras.getBoolean("is_fav");
            title = extras.getString("title");
            query = !isFav ? "and m.id = " + itemId : "and fav = '1'";
        } else {
            finish();
        }
        repository = SharingApplication.getSharedInstance().getRepository();
    }


    /**
     * Fills its own loaded list in the background and copies it into items only in onPostExecute,
     * on the UI thread. The list the pager reads is therefore only changed from the UI thread.
     */
    class LoadItemsTask extends AsyncTask<Void, Void, Void> {
        final ArrayList<ContentItem> loaded = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... params) {

            repository.runTransactionLogged(new Callable() {
                @Override
                public Object call() throws Exception {
                    repository.loadContentList(false, loaded, query);
                    return null;
                }
            });

            return null;
        }

        @Override
        protected void onPostExecute(Void o) {
            super.onPostExecute(o);
            items.addAll(loaded);
            // position is still 0 here, so the counter starts at "1/n" and the icon reflects the
            // first item.
            if (items.size() > 0) {
                boolean isFav = items.get(position).isFavorite();
                counterView.setText("1/" + items.size());
                updateBookmarkIcon(isFav);
                setupAdapter();


            } else {
                // An empty result closes the screen and shows a toast, whichever filter was used.
                finish();
                Toast.makeText(DescriptionActivity.this, "No Favourite List", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
