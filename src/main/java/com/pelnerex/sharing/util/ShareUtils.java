/*
 * Static helpers that turn user actions into Android intents and services. Store links are built
 * from the running package name, and sharing goes through a system chooser. Copying uses the
 * clipboard service and shows a short toast, and in-app pages open in BrowserActivity through the
 * webUrl extra.
 */
package com.pelnerex.sharing.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.ads.AdsManager;

import com.pelnerex.sharing.BrowserActivity;

public class ShareUtils {

    /**
     * For package hindi.status.latest the link ends in id=hindi.status.latest, which HomeTest
     * checks for the rate and invite drawer items.
     */
    private static String storeUrl(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    /**
     * Does nothing when AdsManager has no instance, so callers need no check of their own.
     */
    public static void showAd(RelativeLayout container, Context context) {
        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().showBanner(container);
        }
    }

    public static void rateApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl(context))));
    }

    public static void openMoreApps(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Pelnerex")));
    }

    // An empty text shares the app's store page instead.
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // TextUtils.isEmpty treats null like an empty string, so a null text also falls back to
        // the store link.
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(text) ? storeUrl(context) : text);
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static void shareFromMenu(Context context, String text) {
        shareText(context, text);
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
    }

    public static void openUrl(Context context, String url) {
        // BrowserActivity reads this same webUrl key, as BrowserTest and HomeTest show.
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("webUrl", url);
        context.startActivity(intent);
    }
}
