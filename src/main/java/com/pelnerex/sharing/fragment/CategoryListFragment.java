/*
 * Shows a vertical list of ContentItem entries in a RecyclerView through CategoryAdapter. On view
 * creation it reads the category id from its arguments and takes the shared DatabaseHelper from
 * SharingApplication. It then builds the list and starts LoadCategoriesTask, which runs a
 * CategoryLoadCallable through the repository off the main thread and then refreshes the adapter.
 * The host activity must implement OnFragmentInteractionListener, or attaching fails.
 */
package com.pelnerex.sharing.fragment;

import androidx.fragment.app.Fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerex.sharing.SharingApplication;
import com.pelnerex.sharing.adapter.CategoryAdapter;
import com.pelnerex.sharing.database.DatabaseHelper;
import com.pelnerex.sharing.model.ContentItem;

import hindi.status.latest.R;

import java.util.ArrayList;

public class CategoryListFragment extends Fragment {
    private RecyclerView recyclerView;
    private CategoryAdapter adapter;
    /**
     * List given to the adapter in initViews; onPostExecute checks its size before notifying the
     * adapter.
     */
    ArrayList<ContentItem> items = new ArrayList<>();
    DatabaseHelper repository;
    int categoryId = 0;
    private CategoryListFragment.OnFragmentInteractionListener listener;

    public CategoryListFragment() {
    }

    /**
     * Returns a fragment with no arguments, so callers must set a Bundle holding "id" before the
     * view is created, because loadArguments reads from getArguments().
     */
    public static CategoryListFragment newInstance() {
        CategoryListFragment fragment = new CategoryListFragment();
        return fragment;
    }

    private void initViews(View root) {
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.adapter = new CategoryAdapter(this.getContext(), this.items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.adapter);
    }

    private void loadArguments() {
        this.repository = SharingApplication.getSharedInstance().getRepository();
        Bundle args = this.getArguments();
        // getInt gives 0 when the Bundle has no "id" key, the same as the field's starting value.
        this.categoryId = args.getInt("id");
    }

    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categorys, container, false);
        // Must run before the task starts, because doInBackground reads this.repository.
        this.loadArguments();
        this.initViews(view);
        (new CategoryListFragment.LoadCategoriesTask()).execute();
        return view;
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof CategoryListFragment.OnFragmentInteractionListener) {
            this.listener = (CategoryListFragment.OnFragmentInteractionListener)context;
        } else {
            // Any host Context that does not implement the interface ends the attachment with this
            // exception.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    class LoadCategoriesTask extends AsyncTask<Void, Void, Void> {
        final CategoryListFragment fragment = CategoryListFragment.this;

        LoadCategoriesTask() {
        }

        /**
         * Runs on a worker thread; the CategoryLoadCallable receives this task, whose fragment
         * field points to the enclosing fragment.
         */
        protected Void doInBackground(Void... arg0) {
            DatabaseHelper repository = CategoryListFragment.this.repository;
            CategoryLoadCallable loadTask = new CategoryLoadCallable(this);
            repository.runTransactionLogged(loadTask);
            return null;
        }

        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // With an empty list the adapter is not notified, so the view keeps what it already
            // showed.
            if(CategoryListFragment.this.items.size() > 0) {
                CategoryListFragment.this.adapter.notifyDataSetChanged();
            }

        }
    }

    public interface OnFragmentInteractionListener {
    }
}
