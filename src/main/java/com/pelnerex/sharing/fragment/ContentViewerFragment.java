/*
 * Shows one category's contents one page at a time in a WebView, with back, next, copy and share
 * buttons and a "current/total" label. onCreateView binds the views, reads the category id and
 * repository, then starts LoadContentsTask, whose background step runs a ContentListLoadCallable
 * through the repository. If items has entries afterwards, pageCount becomes its size and page 1
 * opens. currentPage is 1-based and 0 means nothing is loaded, so items is always indexed with
 * currentPage - 1, and copy and share need a page above 0.
 */
package com.pelnerex.sharing.fragment;

import androidx.fragment.app.Fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnerex.sharing.SharingApplication;
import com.pelnerex.sharing.database.DatabaseHelper;
import com.pelnerex.sharing.model.ContentItem;
import com.pelnerex.sharing.util.AppPrefs;
import com.pelnerex.sharing.util.ShareUtils;

import hindi.status.latest.R;

import java.util.ArrayList;

public class ContentViewerFragment extends Fragment implements View.OnClickListener {
    ArrayList<ContentItem> items = new ArrayList<>();
    DatabaseHelper repository;
    private int categoryId = 0;
    WebView webView;
    private ContentViewerFragment.ContentViewerListener listener;
    /**
     * Condition string built in loadArguments from the category id; it starts empty.
     */
    String filter;
    ImageView backButton;
    ImageView shareButton;
    ImageView nextButton;
    ImageView copyButton;
    TextView pageNumberView;
    String tag;
    int currentPage;
    /**
     * Number of loaded items, set in onPostExecute; next stops at this value.
     */
    int pageCount;

    public ContentViewerFragment() {
        this.filter = "";
        this.tag = "HomeFragment";
        this.currentPage = 0;
        this.pageCount = 0;
    }

    public static ContentViewerFragment newInstance() {
        ContentViewerFragment fragment = new ContentViewerFragment();
        return fragment;
    }

    private void bindViews(View root) {
        this.webView = root.findViewById(R.id.wv_content_small_desc);
        this.backButton = root.findViewById(R.id.iv_back);
        this.shareButton = root.findViewById(R.id.iv_share);
        this.nextButton = root.findViewById(R.id.iv_next);
        this.copyButton = root.findViewById(R.id.iv_copy);
        this.backButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        this.copyButton.setOnClickListener(this);
        this.pageNumberView = root.findViewById(R.id.tv_numbers);
    }

    private void loadArguments() {
        Bundle args = this.getArguments();
        this.categoryId = args.getInt("id");
        // For category id 7 this gives "and m.id = 7".
        this.filter = "and m.id = " + this.categoryId;
        this.repository = SharingApplication.getSharedInstance().getRepository();
    }

    private void showPage() {
        // On the third of ten pages the label reads "3/10".
        this.pageNumberView.setText(this.currentPage + "/" + this.pageCount);
        // Text zoom is a percentage from AppPrefs, 110 unless another value is stored.
        this.webView.getSettings().setTextZoom(AppPrefs.getWebFontSize(this.getContext()));
        // Wraps the item's HTML description in a page with black text on a white background; with
        // currentPage 3 this shows items.get(2).
        String htmlString = "<html><head><style type=\"text/css\">body{color: #000; background-color: #FFF}</style></head><body>" + this.items.get(this.currentPage - 1).getDescription() + "</body></html>";
        this.webView.loadDataWithBaseURL(null, htmlString, "text/html", "utf-8", null);
    }

    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        this.bindViews(view);
        // Views are bound first and the repository is set before execute, since doInBackground
        // reads the repository and onPostExecute draws into the views.
        this.loadArguments();
        ContentViewerFragment.LoadContentsTask load = new ContentViewerFragment.LoadContentsTask();
        load.execute();
        return view;
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof ContentViewerFragment.ContentViewerListener) {
            this.listener = (ContentViewerFragment.ContentViewerListener)context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.iv_back:
                // Back does nothing on page 1; this case then falls through to default, which only
                // breaks.
                if(this.currentPage > 1) {
                    --this.currentPage;
                    this.showPage();
                }
            default:
                break;
            case R.id.iv_copy:
                // A page above 0 means items was loaded, so currentPage - 1 is a valid index.
                if(this.currentPage > 0) {
                    ShareUtils.copyText(this.getContext(), this.items.get(this.currentPage - 1).getDescription());
                }
                break;
            case R.id.iv_next:
                // With pageCount 5 on page 5 the press is ignored; with no items pageCount is 0
                // and next never moves.
                if(this.currentPage < this.pageCount) {
                    ++this.currentPage;
                    this.showPage();
                }
                break;
            case R.id.iv_share:
                if(this.currentPage > 0) {
                    ShareUtils.shareText(this.getContext(), this.items.get(this.currentPage - 1).getDescription());
                }
        }

    }

    public interface ContentViewerListener {
    }

    class LoadContentsTask extends AsyncTask<Void, Void, Void> {
        final ContentViewerFragment fragment = ContentViewerFragment.this;

        LoadContentsTask() {
        }

        protected Void doInBackground(Void... arg0) {
            DatabaseHelper repository = ContentViewerFragment.this.repository;
            ContentListLoadCallable loadTask = new ContentListLoadCallable(this);
            repository.runTransactionLogged(loadTask);
            return null;
        }

        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // isAdded skips the update once the fragment is detached; an empty result leaves
            // currentPage at 0, where none of the four buttons acts.
            if(ContentViewerFragment.this.isAdded() && ContentViewerFragment.this.items.size() > 0) {
                ContentViewerFragment.this.pageCount = ContentViewerFragment.this.items.size();
                ContentViewerFragment.this.currentPage = 1;
                ContentViewerFragment.this.showPage();
            }

        }
    }
}
