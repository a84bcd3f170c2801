/*
 * Robolectric checks of the first start through SplashActivity against the local share API server.
 * A successful first sync stores categories and texts and opens home once, and a repeat content
 * sync reports failure. An already synced app opens home straight away, and no network shows its
 * error. A failing server goes from a downloading message to a server issue and finally to home.
 */
package com.pelnerex.sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.pelnerex.sharing.api.RetrofitClient;
import com.pelnerex.sharing.database.DatabaseHelper;
import com.pelnerex.sharing.model.ContentItem;
import com.pelnerex.sharing.util.AppPrefs;
import com.pelnerex.sharing.util.ContentSync;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import hindi.status.latest.R;

import shareapi.ShareApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The share API stand-in without its data files: every request gets a server error. */
    public static class FailingServerApp extends TestSharingApplication {
        @Override
        protected String apiUrl() throws IOException {
            // Port 0 lets the system choose a free port, which getPort reports; a new server
            // starts each time an application with this config is created.
            return "http://127.0.0.1:" + ShareApiServer.start(0, new File("target/no-data")).getPort() + "/api/";
        }
    }

    static String errorText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty string means no dialog yet, so waits and assertions can compare text without
        // null checks.
        return dialog == null ? "" : ((TextView) dialog.findViewById(R.id.tv_first_error_message)).getText().toString();
    }

    static String nextActivity() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Taking the next started activity removes it from the queue, so a second call returns
        // null unless another activity has started.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstSyncStoresDataAndOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Waits.until(splash::isFinishing);
        assertEquals("", errorText());
        assertEquals(HomeActivity.class.getName(), nextActivity());
        splash.onSyncFinished(true, 4);
        // A late success callback after the splash has finished starts nothing, so home is opened
        // only once.
        assertNull(nextActivity());
        assertTrue(AppPrefs.isCategoriesSynced(splash) && AppPrefs.isContentsSynced(splash));
        DatabaseHelper repository = SharingApplication.getSharedInstance().getRepository();
        ArrayList<ContentItem> categories = new ArrayList<>(), texts = new ArrayList<>();
        repository.runTransactionLogged(() -> {
            repository.loadCategoryItems(true, false, categories, 0);
            // The filter keeps category 11, whose 10 texts ReadingTest pages through.
            repository.loadContentList(false, texts, "and m.id = 11");
            return null;
        });
        assertEquals(4, categories.size());
        assertEquals(10, texts.size());
    }

    @Test
    public void resyncOfStoredContentsReportsItsFailure() {
        Waits.sync();
        // A one-element array lets the lambda store the result; null means the callback has not
        // run yet.
        Boolean[] success = {null};
        ContentSync.loadContents((ok, type) -> success[0] = ok);
        Waits.until(() -> success[0] != null);
        assertFalse(success[0]);
    }

    @Test
    public void syncedBeforeOpensHomeAtOnce() {
        Context app = RuntimeEnvironment.getApplication();
        AppPrefs.setCategoriesSynced(app, true);
        AppPrefs.setContentsSynced(app, true);
        // Only create() runs: with both flags set, the splash finishes and starts home during
        // onCreate itself.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertTrue(splash.isFinishing());
        assertEquals(HomeActivity.class.getName(), nextActivity());
    }

    @Test
    public void offlineShowsNoInternetConnection() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("NO INTERNET CONNECTION", errorText());
    }

    @Test
    @Config(application = FailingServerApp.class)
    public void failingServerShowsDownloadThenServerIssueAndCountsToHome() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        Waits.until(() -> errorText().equals("WE ARE DOWNLOADING"));
        // Offline, the retries still running end without new requests.
        ConnectivityManager network = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        OkHttpClient client = (OkHttpClient) RetrofitClient.getClient(splash, false).callFactory();
        // Retrofit's call factory is the OkHttpClient, and a running count of 0 on its dispatcher
        // means no call is in flight.
        Waits.until(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(network).setActiveNetworkInfo(online);
        controller.pause().resume();
        // Each onSyncFinished(false, 4) reports one more failed sync; the first one switches the
        // message to SERVER ISSUE.
        splash.onSyncFinished(false, 4);
        assertEquals("SERVER ISSUE", errorText());
        // Further failures are fed until the splash finishes, at most five, after which it must
        // have gone to home despite them.
        for (int i = 0; i < 5 && !splash.isFinishing(); i++) {
            splash.onSyncFinished(false, 4);
        }
        assertEquals(HomeActivity.class.getName(), nextActivity());
    }
}
