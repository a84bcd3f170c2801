package com.pelnerex.sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import com.pelnerex.sharing.util.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstSyncStoresDataAndOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        Waits.until(() -> splash.isFinishing());
        Intent next = shadow.getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppPrefs.isNotesListEnabled(splash) && AppPrefs.isNotesContentEnabled(splash));
    }
}
