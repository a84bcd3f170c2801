/*
 * Main screen with a navigation drawer and up to four category tiles. onCreate shows the ad, then
 * loadRepository fills categories through HomeLoader inside a logged repository transaction.
 * initViews then labels one tile per loaded category and picks its icon from the title. Unless a
 * fragment was restored, it also opens the first category's list. Tile clicks swap in a
 * CategoryListFragment for the chosen category, and drawer items rate, share, open the favourites
 * in DescriptionActivity, show more apps or open the privacy page.
 */
package com.pelnerex.sharing;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.pelnerex.sharing.database.DatabaseHelper;
import com.pelnerex.sharing.fragment.CategoryListFragment;
import com.pelnerex.sharing.model.ContentItem;
import com.pelnerex.sharing.util.ShareUtils;

import hindi.status.latest.R;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, CategoryListFragment.OnFragmentInteractionListener, View.OnClickListener {

    /**
     * Last CategoryListFragment created for the container.
     */
    Fragment currentFragment = null;
    DatabaseHelper repository;
    /**
     * Filled by HomeLoader; list order decides which tile shows which category, and index 0 is the
     * default list.
     */
    ArrayList<ContentItem> categories = new ArrayList<>();
    private RelativeLayout categoryLayout1, categoryLayout2, categoryLayout3, categoryLayout4;
    private ImageView categoryIcon1, categoryIcon2, categoryIcon3, categoryIcon4, menuButton;
    private TextView label1, label2, label3, label4;

    /**
     * Matches titles ignoring case, so "JOKES" gets the jokes icon. Any title other than the three
     * known ones falls back to the quotes icon.
     */
    private int iconFor(String title) {
        if (title.equalsIgnoreCase("Jokes"))
            return R.drawable.jokes;
        if (title.equalsIgnoreCase("Sayari"))
            return R.drawable.shayari;
        if (title.equalsIgnoreCase("Sms"))
            return R.drawable.status;
        else
            return R.drawable.quotes;
    }

    private void loadRepository() {
        repository = SharingApplication.getSharedInstance().getRepository();
        // HomeLoader writes into this activity's categories list, which initViews reads next.
        repository.runTransactionLogged(new HomeLoader(this));
    }

    private void initViews() {
        menuButton = (ImageView) findViewById(R.id.iv_custommenu);

        categoryLayout1 = (RelativeLayout) findViewById(R.id.rl_1);
        categoryLayout2 = (RelativeLayout) findViewById(R.id.rl_2);
        categoryLayout3 = (RelativeLayout) findViewById(R.id.rl_3);
        categoryLayout4 = (RelativeLayout) findViewById(R.id.rl_4);

        categoryIcon1 = (ImageView) findViewById(R.id.iv_1);
        categoryIcon2 = (ImageView) findViewById(R.id.iv_2);
        categoryIcon3 = (ImageView) findViewById(R.id.iv_3);
        categoryIcon4 = (ImageView) findViewById(R.id.iv_4);

        label1 = (TextView) findViewById(R.id.tv_1);
        label2 = (TextView) findViewById(R.id.tv_2);
        label3 = (TextView) findViewById(R.id.tv_3);
        label4 = (TextView) findViewById(R.id.tv_4);

        categoryLayout1.setOnClickListener(this);
        categoryLayout2.setOnClickListener(this);
        categoryLayout3.setOnClickListener(this);
        categoryLayout4.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        // Only indexes 0 to 3 map to tiles; any categories beyond four get none.
        for (int k = 0; k < categories.size(); k++) {
            if (k == 0) {
                categoryLayout1.setVisibility(View.VISIBLE);
                label1.setText(categories.get(k).getTitle());
                categoryIcon1.setImageResource(iconFor(categories.get(k).getTitle()));
            } else if (k == 1) {
                categoryLayout2.setVisibility(View.VISIBLE);
                label2.setText(categories.get(k).getTitle());
                categoryIcon2.setImageResource(iconFor(categories.get(k).getTitle()));
            } else if (k == 2) {
                categoryLayout3.setVisibility(View.VISIBLE);
                label3.setText(categories.get(k).getTitle());
                categoryIcon3.setImageResource(iconFor(categories.get(k).getTitle()));
            } else if (k == 3) {
                categoryLayout4.setVisibility(View.VISIBLE);
                label4.setText(categories.get(k).getTitle());
                categoryIcon4.setImageResource(iconFor(categories.get(k).getTitle()));
            }
        }

        // A recreated activity keeps the category fragment that it restored.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null)
            return;

        Bundle b = new Bundle();
        // Opens the first category, which reads categories.get(0), so at least one category must
        // have loaded.
        b.putInt("id", categories.get(0).getPageId());

        currentFragment = CategoryListFragment.newInstance();

        currentFragment.setArguments(b);
        showFragment(currentFragment);

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every drawer action ends by closing the drawer and reporting the item as handled.
        int id = item.getItemId();

        if (id == R.id.nav_rateus) {
            ShareUtils.rateApp(HomeActivity.this);
        } else if (id == R.id.nav_share || id == R.id.nav_invite_friends) {

            // Share and invite both call shareText with empty text.
            ShareUtils.shareText(HomeActivity.this, "");
        } else if (id == R.id.nav_notes) {
            // Favourites reuse DescriptionActivity: is_fav true makes it filter on the favourite
            // flag, so id 0 is not used.
            Intent i = new Intent(HomeActivity.this, DescriptionActivity.class);
            i.putExtra("id", 0);
            i.putExtra("title", "Favourite List");
            i.putExtra("is_fav", true);
            startActivity(i);
        } else if (id == R.id.nav_more) {
            ShareUtils.openMoreApps(this);
        } else if (id == R.id.nav_privacy_policy) {
            ShareUtils.openUrl(HomeActivity.this, "https://sharing.example/privacy-policy/");
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Replaces the container's fragment and records the change on the back stack.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // super pops any back-stack entry, but finish follows, so back with the drawer closed
            // always leaves this screen.
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onClick(View view) {

        // Tile clicks set p to 0 through 3 as an index into categories. The menu button only
        // works the drawer.
        int p = 0;

        switch (view.getId()) {
            case R.id.iv_custommenu: {
                DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
            return;
            case R.id.rl_1: {
                p = 0;
            }
            break;
            case R.id.rl_2: {
                p = 1;
            }
            break;
            case R.id.rl_3: {
                p = 2;
            }
            break;
            case R.id.rl_4: {
                p = 3;
            }
            break;
        }
        Bundle b = new Bundle();
        // Opens categories[p] as a new list; for example, the third tile gives p 2 and passes that
        // category's page id as "id".
        b.putInt("id", categories.get(p).getPageId());

        currentFragment = CategoryListFragment.newInstance();

        currentFragment.setArguments(b);
        showFragment(currentFragment);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);


        RelativeLayout ad = (RelativeLayout) findViewById(R.id.adViewtop);


        // Shows the ad before the data load.
        ShareUtils.showAd(ad, HomeActivity.this);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // Must run before initViews, which labels the tiles and opens the first list from
        // categories.
        loadRepository();

        initViews();


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_share) {
            // Share is consumed here with no action, so super never sees it.
            return true;
        } else if (id == R.id.nav_privacy_policy) {
            ShareUtils.openUrl(HomeActivity.this, "https://sharing.example/privacy-policy/");
        }

        return super.onOptionsItemSelected(item);
    }
}
