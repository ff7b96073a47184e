/*
 * Robolectric tests that start AlbumActivity as the launcher would and check what it shows and
 * which intents it fires. The picture folder lives under the emulated external storage root.
 * launch sets the storage state, builds the activity from the package's launch intent, runs queued
 * main-thread work and returns the toolbar. choose launches afresh, fires one menu item and
 * returns the intent that item started.
 */
package com.garlavik.CouplePhotoSuit;

import static android.os.Environment.MEDIA_MOUNTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {
    /**
     * assertEquals compares the whole flag integer, so intents checked against this must carry
     * exactly these two flags and no others.
     */
    private static final int NEW_TASK = Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NEW_TASK;
    /**
     * The directory name is wrapped in single-quote characters, and those quotes are part of the
     * folder the pictures are written to.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "'" + FrameActivity.DIRNAME + "'");
    private AlbumActivity activity;

    private Toolbar launch(String storageState) {
        ShadowEnvironment.setExternalStorageState(storageState);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the launcher entry is not AlbumActivity, since every test relies on
        // launch reaching that screen.
        assertEquals(AlbumActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        // Lets work posted during setup finish before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.toolbar);
    }

    private Intent choose(int itemId) {
        // A fresh activity per call means the next started intent belongs to this menu item alone.
        launch(MEDIA_MOUNTED).getMenu().performIdentifierAction(itemId, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherStartsAlbumWithToolbarAndBanner() {
        assertEquals("Couple Photo Suit", launch(MEDIA_MOUNTED).getTitle());
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView1)).getText());
        System.out.println("Started " + activity.getComponentName().flattenToShortString());
    }

    @Test
    public void gridShowsOneCellPerPicture() throws IOException {
        folder.mkdirs();
        for (String name : new String[] {"a.png", "b.png"}) {
            try (OutputStream out = new FileOutputStream(new File(folder, name))) {
                // Width 40 is under the 240 thumbnail size, so the adapter decodes at step 1 and
                // the cell keeps width 40, as checked below.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        launch(MEDIA_MOUNTED);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutGrid).getVisibility());
        GridView grid = activity.findViewById(R.id.imageGrid);
        assertEquals(2, grid.getCount());
        ImageView cell = (ImageView) grid.getAdapter().getView(0, null, grid);
        assertEquals(40, ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void missingEmptyOrUnmountedFolderShowsPlaceholder() {
        // Pass one runs with no folder, pass two with the empty folder made at the end of pass
        // one, and pass three with storage removed. Only that last pass's toast is checked.
        for (String state : new String[] {MEDIA_MOUNTED, MEDIA_MOUNTED, Environment.MEDIA_REMOVED}) {
            launch(state);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutNoImg).getVisibility());
            assertNull(((GridView) activity.findViewById(R.id.imageGrid)).getAdapter());
            folder.mkdirs();
        }
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upAndMenuItemsStartTheirIntents() {
        assertNotNull(launch(MEDIA_MOUNTED).getNavigationIcon());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), up.getComponent().getClassName());
        assertEquals(NEW_TASK, up.getFlags());
        assertEquals(AlbumActivity.class.getName(), choose(R.id.action_albums).getComponent().getClassName());
        Intent share = choose(R.id.action_shareApp);
        // Joining action and type checks both in one assertion; a wrong type or action changes the
        // joined string.
        assertEquals(Intent.ACTION_SEND + "text/plain", share.getAction() + share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id="));
        Intent rate = choose(R.id.action_ratting);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().contains("details?id="));
        Intent more = choose(R.id.action_moreFreeApp);
        assertTrue(more.getDataString().contains("developer?id="));
        // Checks that the more-apps intent uses the view action and carries exactly the new-task
        // flags.
        assertEquals(Intent.ACTION_VIEW + NEW_TASK, more.getAction() + more.getFlags());
    }
}
