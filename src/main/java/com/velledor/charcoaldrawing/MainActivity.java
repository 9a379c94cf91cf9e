/*
 * Shows one of 65 drawables named "r1" to "r65" in an image view, with click handlers that step
 * backward and forward through them with wrap-around and one that sets the shown drawing as the
 * system wallpaper. show keeps the index and its resolved resource id in step, so the wallpaper
 * handler always uses the drawing on screen. The options menu shares a store link, shows an about
 * dialog and opens a store search.
 */
package com.velledor.charcoaldrawing;

import java.io.IOException;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public class MainActivity extends Activity {

    /**
     * Index of the shown drawing; back and forward keep it between 1 and 65.
     */
    private int number;
    private int drawing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        show(1);
    }

    private void show(int n) {
        number = n;
        // Resolves the id by name at run time, e.g. n = 7 looks up "r7"; getIdentifier returns 0
        // when no such drawable exists.
        drawing = getResources().getIdentifier("r" + n, "drawable", getPackageName());
        ((ImageView) findViewById(R.id.imageView1)).setImageResource(drawing);
    }

    public void back(View v) {
        // Going back from 1 wraps to 65; any other index steps down by one.
        show(number == 1 ? 65 : number - 1);
    }

    public void forward(View v) {
        // Maps 1..64 to 2..65 and wraps 65 to 1, e.g. 65 % 65 + 1 = 1.
        show(number % 65 + 1);
    }

    public void setAsWallpaper(View v) {
        String result = "Wallpaper set";
        try {
            // Uses the id cached by show rather than re-resolving it, so the wallpaper matches the
            // image on screen.
            WallpaperManager.getInstance(this).setResource(drawing);
        } catch (IOException e) {
            result = "Wallpaper could not be set";
        }
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ust, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.share:
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
            // The link is built from this app's own package name.
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, "Share"));
            return true;
        case R.id.inform:
            new AlertDialog.Builder(this).setTitle(R.string.app_name)
                    .setMessage("65 charcoal drawings to browse and set as the wallpaper.")
                    .setPositiveButton("OK", null).show();
            return true;
        case R.id.search_icon:
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Velledor")));
            return true;
        }
        // Unmatched items fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
