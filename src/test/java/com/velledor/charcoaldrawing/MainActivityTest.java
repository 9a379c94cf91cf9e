/*
 * Robolectric tests that drive MainActivity through its buttons and options menu, then check the
 * shown drawable, the wallpaper and the started intents. The field initializer builds a fresh
 * activity for each test, so every test starts on r1. shown reports which resource the image
 * view's drawable came from, and press clicks a view and then returns that.
 */
package com.velledor.charcoaldrawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.view.Menu;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private int shown() {
        // Compares resource ids through the shadow's record of the drawable's source, not the
        // pixels.
        return shadowOf(((ImageView) activity.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId();
    }

    private int press(int button) {
        activity.findViewById(button).performClick();
        return shown();
    }

    @Test
    public void startsOnTheFirstDrawing() {
        assertEquals(R.drawable.r1, shown());
    }

    @Test
    public void browsesAcrossBothEnds() {
        // From r1, buttongeri wraps to r65, and buttonileri then wraps back to r1.
        assertEquals(R.drawable.r65, press(R.id.buttongeri));
        assertEquals(R.drawable.r1, press(R.id.buttonileri));
    }

    @Test
    public void setsTheShownDrawingAsWallpaper() {
        // One step forward moves to r2, which the wallpaper button should then hand to
        // WallpaperManager.
        press(R.id.buttonileri);
        press(R.id.buttonsetwall);
        assertTrue(WallpaperManager.getInstance(activity).hasResourceWallpaper(R.drawable.r2));
    }

    @Test
    public void menuSharesTellsAboutAndSearchesMoreApps() {
        Menu menu = shadowOf(activity).getOptionsMenu();
        menu.performIdentifierAction(R.id.share, 0);
        // The started intent is the chooser, so the SEND intent is unwrapped from its EXTRA_INTENT
        // extra.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.velledor.charcoaldrawing",
                send.getStringExtra(Intent.EXTRA_TEXT));
        menu.performIdentifierAction(R.id.search_icon, 0);
        // getNextStartedActivity consumes started intents in order, so this reads the search
        // intent, not the earlier chooser.
        assertEquals("market://search?q=pub:Velledor", shadowOf(activity).getNextStartedActivity().getDataString());
        menu.performIdentifierAction(R.id.inform, 0);
        // The expected title is the app_name string resource that the dialog uses.
        assertEquals("Charcoal Drawing", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
