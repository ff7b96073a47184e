/*
 * Shows, in a grid, the files saved in the app's folder on external storage, with a banner ad, a
 * toolbar and an options menu. onCreate sets up the toolbar and the ad, then lists the folder. If
 * nothing can be listed it shows the no-images layout. Otherwise it builds an array of absolute
 * paths and passes it to LazyAdapter for the GridView. onOptionsItemSelected sends each menu item
 * to an Intent: reopening the album, sharing text, opening store pages, or returning to
 * FrameActivity.
 */
package com.garlavik.CouplePhotoSuit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;

public class AlbumActivity extends AppCompatActivity{

    private Toolbar toolbar;


    /**
     * Device ANDROID_ID, read in onCreate and passed to the ad request as a test-device id.
     */
    String unique_id;
    private AdView mAdView;
    InterstitialAd mInterstitialAd;

    private GridView gridView;
    private LinearLayout layoutGrid, layoutNoImg;
    /**
     * Both arrays are sized to listFile and go together to LazyAdapter; they stay null when the
     * folder listing is null or empty.
     */
    private String[] FileNameStrings;
    private String[] FilePathStrings;
    private File[] listFile;
    /**
     * Album folder; stays null when external storage is not mounted.
     */
    File file;
    LazyAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

        mAdView = findViewById(R.id.adView1);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        unique_id = android.provider.Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.e("Unique_Id", unique_id);

        // The ads SDK is initialised before the banner's loadAd call below.
        MobileAds.initialize(this, getString(R.string.app_id));

        mAdView = findViewById(R.id.adView1);

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(unique_id).build();
        mAdView.loadAd(adRequest);

        // getSupportActionBar can return null, so the up and home display flags are set only when
        // an action bar exists.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        gridView = findViewById(R.id.imageGrid);
        layoutGrid = findViewById(R.id.layoutGrid);
        layoutNoImg = findViewById(R.id.layoutNoImg);

        // The external directory is used only when the storage state is MEDIA_MOUNTED; otherwise a
        // toast is shown and file stays null.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(getApplicationContext(), "Error! No SDCARD Found!", Toast.LENGTH_LONG)
                    .show();
        } else {

            file = new File(
                    Environment.getExternalStorageDirectory()
                            + "/'" + FrameActivity.DIRNAME +"'/");

        }


        // Without mounted storage there is no directory to list
        listFile = file != null ? file.listFiles() : null;


        // listFiles returns null when the path is not a readable directory, so a null or empty
        // listing shows the no-images layout, and any other listing shows the grid layout.
        if (listFile == null || listFile.length == 0) {
            layoutNoImg.setVisibility(View.VISIBLE);
        } else {
            layoutGrid.setVisibility(View.VISIBLE);
            if (file.isDirectory()) {
                FilePathStrings = new String[listFile.length];
                FileNameStrings = new String[listFile.length];

                // listFiles guarantees no order, so the grid order follows whatever order the file
                // system returns.
                for (int i = 0; i < listFile.length; i++) {

                    FilePathStrings[i] = listFile[i].getAbsolutePath();
                }
            }
        }


        // The adapter is created only when paths were collected; otherwise it stays null and the
        // grid is given no adapter.
        if (FilePathStrings != null) {
            adapter = new LazyAdapter(
                    this, FilePathStrings, FileNameStrings);
        }

        gridView.setAdapter(adapter);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_album, menu);
        return true;
    }

    /**
     * Handled items set result to true; the album item and unknown ids return the superclass
     * result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean result;
        int id = item.getItemId();
        if (id == R.id.action_albums) {

            // Starts a new AlbumActivity on top of this one, so the folder is listed again.
            Intent intent = new Intent(AlbumActivity.this, AlbumActivity.class);
            startActivity(intent);

            result = super.onOptionsItemSelected(item);
        } else if (id == R.id.action_shareApp) {
            // Plain-text ACTION_SEND, so the user picks the app that shares the message.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "please download this Photo Suit app\n" + "https://play.google.com/store/apps/details?id=com.garlavik.couplephotosuit");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
            result = true;

        } else if (id == R.id.action_ratting) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garlavik.couplephotosuitt"));
            startActivity(browserIntent);

            result = true;

        } else if (id == R.id.action_moreFreeApp) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+App+Studio"));
            // NEW_DOCUMENT with NEW_TASK opens the viewer in its own task, apart from this
            // activity's stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            result = true;

        } else if (id == android.R.id.home) {

            // Up starts FrameActivity in a new task instead of finishing this one;
            // overridePendingTransition(0, 0) turns off the switch animation.
            Intent intent = new Intent(AlbumActivity.this, FrameActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            overridePendingTransition(0, 0);
            result = true;

        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }


}
