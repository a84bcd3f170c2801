/*
 * Pages through content items, rendering each item's HTML description in a WebView inside an
 * ad-aware pager. Each page is inflated on demand, and its description is wrapped in a small HTML
 * document. The text and background colors follow the day or night mode given at construction, and
 * the text zoom comes from the stored font size preference. Pages are removed from the container
 * on destroy, and no pager state is saved or restored.
 */
package com.pelnerex.sharing.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.ads.AdPagerAdapter;

import com.pelnerex.sharing.model.ContentItem;
import com.pelnerex.sharing.util.AppPrefs;

import hindi.status.latest.R;

import java.util.ArrayList;

public class DescriptionPagerAdapter extends AdPagerAdapter {

    private Context             context;
    private LayoutInflater      inflater;
    private ArrayList<ContentItem> items;
    /**
     * Must not be null when a page is built, because loadDescription unboxes it in an if test.
     */
    private Boolean             dayMode     = true;


    public DescriptionPagerAdapter(Context context, ArrayList<ContentItem> items, Boolean dayMode) {
        super(items, R.layout.native_pager_ad_app_install, context);
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.dayMode = dayMode;
    }

    private void loadDescription(String description, WebView webView) {

        webView.getSettings().setTextZoom(AppPrefs.getWebFontSize(context));

        // Night colors by default are white text on black; day mode swaps them to black text on
        // white.
        String fontColor = "#FFF";
        String bgColor = "#000";

        if(dayMode) {
            fontColor = "#000";
            bgColor = "#FFF";
        }

        String html =
                "<html><head><style type=\"text/css\">body{color: "+fontColor+"; background-color: "+bgColor+
                        "}</style></head>"+
                        "<body>"+description+"</body></html>";

        // The description is placed into the body as-is, so any markup it holds is rendered as
        // HTML.
        webView.loadDataWithBaseURL(null,
                html, "text/html", "utf-8", null);
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Relies on the page object being the page view itself, which destroyItem also assumes
        // when it casts.
        return view.equals(object);
    }

    @Override
    protected View createPageView(ViewGroup container, int position) {

        View itemView = inflater.inflate(R.layout.des_pager_list_row,container, false);
        WebView webView = (WebView) itemView.findViewById(R.id.wv_content_small_desc);
        loadDescription(items.get(position).getDescription(), webView);
        return  itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
