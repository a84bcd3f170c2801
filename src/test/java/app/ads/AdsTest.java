/*
 * Robolectric checks of the ad wiring. With remote ad unit ids, the home banner, the native list
 * row and the reader's interstitial all load. With none, nothing loads and back still leaves.
 * AdConfig keeps a stored id when the remote value for it is empty.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pelnerex.sharing.DescriptionActivity;
import com.pelnerex.sharing.HomeActivity;
import com.pelnerex.sharing.TestSharingApplication;
import com.pelnerex.sharing.Waits;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import hindi.status.latest.R;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Starts with the sample remote config, whose ad unit ids the ad manager syncs. */
    public static class RemoteIdsApp extends TestSharingApplication {
        @Override
        public void onCreate() {
            // The property is set only around super.onCreate, so it applies to this start-up and
            // is cleared before other tests run.
            System.setProperty("remoteconfig.file", "stubs/remote-config.properties");
            super.onCreate();
            System.clearProperty("remoteconfig.file");
        }
    }

    static DescriptionActivity reader() {
        // Id 11 is the category that HomeTest's first row opens.
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), DescriptionActivity.class).putExtra("id", 11);
        return Robolectric.buildActivity(DescriptionActivity.class, intent).setup().get();
    }

    @Test
    @Config(application = RemoteIdsApp.class)
    public void withRemoteIdsTheBannerNativeRowAndInterstitialShow() {
        Waits.sync();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup banner = home.findViewById(R.id.adViewtop);
        // Exactly one child, and that child an AdView, shows the banner was added once.
        Waits.until(() -> banner.getChildCount() == 1 && banner.getChildAt(0) instanceof AdView);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        Waits.until(() -> list.getChildCount() > 1);
        // Row 1 is the native ad row; its headline is found by the ad_headline tag and is waited
        // on until the ad fills it.
        TextView headline = list.getChildAt(1).findViewWithTag("ad_headline");
        Waits.until(() -> headline.getText().length() > 0);
        DescriptionActivity reader = reader();
        InterstitialManager interstitial = AdsManager.getInstance().getInterstitialManager();
        // The reader is built before this wait. Back is then expected to use up the loaded ad, so
        // afterwards the manager's field must refer to a different object.
        Waits.until(() -> interstitial.interstitialAd.isLoaded());
        InterstitialAd shown = interstitial.interstitialAd;
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
        assertNotSame(shown, interstitial.interstitialAd);
    }

    @Test
    public void withoutIdsNothingLoadsAndBackStillLeaves() {
        // Idling first lets the start-up work run, so the empty banner and null interstitial below
        // reflect a finished start.
        shadowOf(Looper.getMainLooper()).idle();
        DescriptionActivity reader = reader();
        assertEquals(0, ((ViewGroup) reader.findViewById(R.id.adViewtop)).getChildCount());
        assertNull(AdsManager.getInstance().getInterstitialManager().interstitialAd);
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void configStoresOnlyNonEmptyRemoteValues() throws Exception {
        File file = File.createTempFile("remote", ".properties");
        // The banner key is present but empty, while the native key has a value.
        Files.write(file.toPath(), "hindi_status_latest_banner_id=\nhindi_status_latest_naitve_id=new-native\n".getBytes());
        AdConfig config = new AdConfig(RuntimeEnvironment.getApplication(), () -> { }, "hindi.status.latest");
        config.setStoredBannerId("kept");
        System.setProperty("remoteconfig.file", file.getPath());
        config.refresh();
        System.clearProperty("remoteconfig.file");
        // Idling delivers whatever refresh posted to the main thread before the stored ids are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The banner keeps the locally set value because its remote value is empty; the native id
        // takes the new value.
        assertEquals("kept", config.getStoredBannerId());
        assertEquals("new-native", config.getStoredNativeId());
    }
}
