/*
 * Hosts a ContentViewerFragment for one category. readIntent takes the category id and title from
 * the launching intent, and the action bar shows that title with an up arrow. On first creation
 * the fragment is added with the id as its "id" argument. A restored activity skips that step
 * because the fragment manager brings back its own fragment. Back and up both finish the activity.
 */
package com.pelnerex.sharing;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnerex.sharing.fragment.ContentViewerFragment;
import com.pelnerex.sharing.fragment.SharingMarker;

import hindi.status.latest.R;

public class MainActivity extends AppCompatActivity implements ContentViewerFragment.ContentViewerListener, SharingMarker {

    private int categoryId = 0;
    private String title = "";
    private Fragment currentFragment = null;


    private void readIntent() {
        Intent i = getIntent();
        // A missing "id" extra gives 0.
        categoryId = i.getIntExtra("id", 0);
        title = i.getStringExtra("title");
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // super pops the transaction onCreate added, but finish follows, so back always closes the
        // screen.
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        readIntent();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
        // A recreated activity keeps the fragment that it restored.
        if (savedInstanceState != null)
            return;

        Bundle b = new Bundle();
        b.putInt("id", categoryId);

        currentFragment = ContentViewerFragment.newInstance();

        currentFragment.setArguments(b);
        showFragment(currentFragment);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
