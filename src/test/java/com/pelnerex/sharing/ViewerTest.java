/*
 * Drives MainActivity through Robolectric with an intent carrying id 13 and, in the first test, a
 * title. The first test syncs the local database with Waits.sync before building the activity,
 * then checks the position counter, the back and next buttons, copy and share, and the action-bar
 * title. The second test only checks that recreating the activity leaves one fragment back-stack
 * entry.
 */
package com.pelnerex.sharing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hindi.status.latest.R;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    /**
     * Expected first text for id 13 with its HTML tags kept, since copy and share must both pass
     * on the raw string and not the rendered text.
     */
    static final String TEXT = "<p>What do you call a sleeping dinosaur? A <b>dino-snore</b>!</p>";

    @Test
    public void showsOneTextAtATimeWithinTheEnds() {
        Waits.sync();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id", 13).putExtra("title", "Kids Jokes");
        MainActivity viewer = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TextView counter = viewer.findViewById(R.id.tv_numbers);
        // The counter is filled only after background loading, so the test polls instead of
        // reading it at once.
        Waits.until(() -> counter.getText().length() > 0);
        assertEquals("1/2", counter.getText().toString());
        // Going back from the first item must leave the counter at 1/2, the lower end.
        viewer.findViewById(R.id.iv_back).performClick();
        assertEquals("1/2", counter.getText().toString());
        viewer.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) viewer.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(TEXT, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        viewer.findViewById(R.id.iv_share).performClick();
        // The started intent holds the send intent in EXTRA_INTENT, the way a chooser does.
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(TEXT, send.getStringExtra(Intent.EXTRA_TEXT));
        // Two clicks from 1/2 must stop at 2/2, the upper end.
        viewer.findViewById(R.id.iv_next).performClick();
        viewer.findViewById(R.id.iv_next).performClick();
        assertEquals("2/2", counter.getText().toString());
        assertEquals("Kids Jokes", viewer.getSupportActionBar().getTitle());
    }

    @Test
    public void recreatedViewerKeepsOneBackStackEntry() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id", 13);
        // If the activity added its fragment again on recreation, the count would be 2.
        MainActivity viewer = Robolectric.buildActivity(MainActivity.class, intent).setup().recreate().get();
        assertEquals(1, viewer.getSupportFragmentManager().getBackStackEntryCount());
    }
}
