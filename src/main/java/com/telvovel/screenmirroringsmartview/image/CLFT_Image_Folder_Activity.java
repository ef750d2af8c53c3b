/*
 * Shows the device's image folders as a grid, one cell per media-store bucket, with that bucket's
 * first returned image as its cover and a count of its images. onCreate starts a banner and an
 * interstitial ad load. It then builds mAlbumsList from one image query and sets the grid's
 * adapter and tap handler. A tap opens the image list screen for that bucket's display name. The
 * back button and the back key open the main screen. After any of these moves, showing the
 * interstitial is tried only when isPause is false. onPause destroys the interstitial and sets
 * isPause, and onResume loads a fresh one.
 */
package com.telvovel.screenmirroringsmartview.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.telvovel.screenmirroringsmartview.CLFT_MainActivity;
import com.telvovel.screenmirroringsmartview.R;
import com.telvovel.screenmirroringsmartview.adapter.CLFT_FolderListAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardData;

import java.util.ArrayList;
import java.util.EnumSet;

public class CLFT_Image_Folder_Activity extends Activity implements InterstitialAdListener {

    /**
     * One album per bucket, in the order each bucket first appears in the cursor; grid positions
     * index straight into this list.
     */
    public ArrayList<CLFT_Album> mAlbumsList;

    Toolbar toolbar;
    private GridView gvAlbum;

    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * True from onPause until the next onResume, while the interstitial has been destroyed; every
     * show call checks it first.
     */
    private boolean isPause = false;

    int ads_const;
    Context context;
    SharedPreferences spref;

    /**
     * Builds a new Bundle holding the single extra "npa" set to "1".
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clft_image_folder_activity);

        // Must follow setContentView, because the banner is added to the banner_container view
        // from this layout.
        initBannerAdImgFolder();

        // The interstitial starts loading now, so it may be ready by the time the first navigation
        // tries to show it.
        intertitialImgFolder();

        ImageView btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The main screen is started before the ad is tried, so navigation does not depend
                // on the ad.
                Intent openActivity = new Intent(CLFT_Image_Folder_Activity.this, CLFT_MainActivity.class);
                startActivity(openActivity);

                // Any exception from show is swallowed, so an ad that failed to load does not stop
                // the move to the new screen.
                try {
                    if (!isPause) {
                        interstitialAd.show();
                    }
                } catch (Exception e) {
                }
            }
        });

        context = CLFT_Image_Folder_Activity.this;
        spref = this.getSharedPreferences("pref_ads", Context.MODE_PRIVATE);
        // Falls back to 0 when the pref_ads file has no ads_const key.
        ads_const = spref.getInt("ads_const", 0);


        gvAlbum = findViewById(R.id.gvAlbum);
        mAlbumsList = new ArrayList<>();
        mAlbumsList.clear();
        // No selection and no sort order are given, so every external image is read in the
        // provider's order, and the first row seen for a bucket supplies its cover.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "bucket_id", "bucket_display_name", "_data"}, null, null, null);
        // One album per bucket; further images of a known bucket only raise its count
        ArrayList<String> bucketList = new ArrayList<>();
        // With a null cursor no adapter is set, and the grid stays empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                CLFT_Album album = new CLFT_Album();
                album.id = cursor.getString(cursor.getColumnIndex("bucket_id"));
                // Buckets are found by a linear scan of bucketList. For example, rows with buckets
                // A, B, A give two albums: A with count 2 and B with count 1.
                if (bucketList.contains(album.id)) {
                    // bucketList and mAlbumsList are appended together, so a bucket's index in one
                    // is its album's index in the other.
                    this.mAlbumsList.get(bucketList.indexOf(album.id)).count++;
                } else {
                    album.name = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                    // The cover is the _id of the bucket's first row; later rows of the bucket
                    // change only the count.
                    album.coverId = cursor.getLong(cursor.getColumnIndex("_id"));
                    album.strImagePath = cursor.getString(cursor.getColumnIndex("_data"));
                    album.count = 1;
                    this.mAlbumsList.add(album);
                    bucketList.add(album.id);
                }
            }
            cursor.close();
            // The adapter gets the finished list only after the cursor is closed, so the grid
            // never sees a half-built list.
            gvAlbum.setAdapter(new CLFT_FolderListAdapter(this.mAlbumsList, this));

        }
        // The tap handler is set even when the query returned null; then it never fires, because
        // the grid has no items.
        gvAlbum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Counts folder taps across the whole process, since the counter is static.
                CLFT_Glob.intCount = CLFT_Glob.intCount + 1;
                Intent intent = new Intent(CLFT_Image_Folder_Activity.this, CLFT_Image_List_Activity.class);
                // Only the bucket display name is passed on; the list screen matches it against
                // each image's bucket name.
                intent.putExtra("name", mAlbumsList.get(position).name);
                // The list screen starts first, and then the ad is tried under the same isPause
                // guard.
                startActivity(intent);

                try {
                    if (!isPause) {
                        interstitialAd.show();
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    @Override
    public void onBackPressed() {

        Intent openActivity = new Intent(this, CLFT_MainActivity.class);
        startActivity(openActivity);

        try {
            if (!isPause) {
                interstitialAd.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns true only when there is an active network that is connected or connecting, and false
     * when there is no active network.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    private void initBannerAdImgFolder() {

        // A 50dp-high banner, using the placement id from string resources.
        adView = new AdView(this, getResources().getString(R.string.clone_banner_ft), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    protected void onPause() {
        // The flag is set before the ad is destroyed, so no show call can reach a destroyed ad.
        isPause = true;
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a pause the interstitial destroyed in onPause is loaded again.
        if (isPause) {
            intertitialImgFolder();
        }
        // Cleared after the reload, so a later onResume without a pause does not load the ad
        // again.
        isPause = false;
    }

    /**
     * Each call creates a new InterstitialAd and replaces the field. The ad reports to this
     * activity's listener methods, caches video, and sends fixed reward data; loadAd does not wait
     * for the ad to arrive.
     */
    public void intertitialImgFolder() {
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.clone_interst_ft));
        InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = interstitialAd.buildLoadAdConfig()
                .withAdListener(this)
                .withCacheFlags(EnumSet.of(CacheFlag.VIDEO))
                .withRewardData(new RewardData("YOUR_USER_ID", "YOUR_REWARD", 10))
                .build();

        interstitialAd.loadAd(interstitialLoadAdConfig);
    }

    /**
     * Every listener callback is empty, so load errors, clicks, impressions and dismissals change
     * nothing here.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

}
