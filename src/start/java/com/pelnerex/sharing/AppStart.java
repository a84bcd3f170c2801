/*
 * Robolectric run that walks the app's start-up chain. It begins with the package's launch intent,
 * sets up each activity in turn, and lets settle() report the next activity that one started. When
 * nothing new starts, the last activity counts as the resting screen. Its visible texts, those of
 * a dialog it owns, and a PNG of its window are written out.
 */
package com.pelnerex.sharing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of the start: runs the app from the manifest's launcher activity, follows each
 * activity that it starts, and shows the screen where it rests (its visible texts, and a PNG
 * under target/start/).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = null;
        Activity activity = null;
        while (intent != null) {
            System.out.println("start: " + intent.getComponent().getClassName());
            // Only an activity that has called finish() is driven through pause, stop and destroy
            // before its successor is built; one that stays open is left running beneath it.
            if (activity != null && activity.isFinishing()) {
                controller.pause().stop().destroy();
            }
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            controller = Robolectric.buildActivity(type, intent).setup();
            activity = controller.get();
            // settle() takes the started intent off the queue, so each intent drives exactly one
            // pass of the loop; null ends the loop.
            intent = settle();
        }
        System.out.println("resting on: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Only the latest dialog is printed, and only while it is showing and owned by the resting
        // activity, so a dialog left from an earlier screen is skipped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            System.out.println("dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
        File png = new File("target/start/" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        // The bitmap takes the decor view's laid-out size. On the configured 360x640 dp hdpi
        // screen (1.5 px per dp), that is at most 540x960 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    /** Lets the app work until it starts another activity, or until it has been quiet for 3 s. */
    private Intent settle() throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            // Each pass advances the main looper's clock by 10 ms and runs what came due. It then
            // sleeps 10 ms of real time so background threads can post; 300 passes give 3 s of
            // each.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    private void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped; buttons are TextViews and so are printed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
