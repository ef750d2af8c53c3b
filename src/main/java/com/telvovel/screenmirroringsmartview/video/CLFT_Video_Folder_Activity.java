/*
 * Reads every video in external media, groups the rows by bucket into one album each, and shows
 * the albums in a grid whose taps open the video list for that album's display name. A banner ad
 * is loaded once in onCreate. An interstitial is also loaded there, destroyed in onPause and
 * rebuilt in onResume. The isPause flag, set in onPause and cleared in onResume, is shared with
 * the back button, the back key and grid taps: each starts the next activity first and then tries
 * to show the interstitial only when not paused.
 */
package com.telvovel.screenmirroringsmartview.video;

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
import com.telvovel.screenmirroringsmartview.image.CLFT_Album;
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

/**
 * Registers itself as the interstitial's listener in intertitialVideoFolder.
 */
public class CLFT_Video_Folder_Activity extends Activity implements InterstitialAdListener {

    /**
     * One album per bucket, in the order each bucket first appears in the cursor; a grid position
     * is an index into this list.
     */
    public ArrayList<CLFT_Album> mAlbumsList;
    private GridView gvAlbum;

    Context context;
    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * Read from the pref_ads preferences in onCreate, 0 when the key is absent.
     */
    int ads_const;
    SharedPreferences spref;


    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    Toolbar toolbar;
    /**
     * True from onPause until the next onResume, while the interstitial is destroyed or not yet
     * rebuilt.
     */
    private boolean isPause = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clft_video_folder_activity);
        // Both ad setups run after setContentView, since the banner is added to a view found in
        // that layout.
        initBannerAdVideoFolder();
        intertitialVideoFolder();
        spref = getSharedPreferences("pref_ads", Context.MODE_PRIVATE);
        ads_const = spref.getInt("ads_const", 0);
        ImageView btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CLFT_Video_Folder_Activity.this, CLFT_MainActivity.class));
                // Any exception from show is caught and dropped, so the activity already started
                // goes ahead regardless of the ad.
                try {
                    if (!isPause) {
                        interstitialAd.show();
                    }
                } catch (Exception e) {

                }
            }
        });
        context = this;
        gvAlbum = findViewById(R.id.gvAlbum);
        mAlbumsList = new ArrayList<>();
        mAlbumsList.clear();
        // No selection and no sort order: every video row is read, in the provider's default
        // order.
        Cursor cur = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATA}, null, null, null);
        // bucketList runs in step with mAlbumsList: bucketList.get(i) is the bucket id of
        // mAlbumsList.get(i).
        ArrayList<String> bucketList = new ArrayList<>();

        // With a null cursor the album list stays empty and the grid gets no adapter.
        if (cur != null) {
            while (cur.moveToNext()) {
                CLFT_Album vd = new CLFT_Album();
                vd.id = cur.getString(cur.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));
                // A repeat bucket only increments the count of its existing album. The first row
                // seen for a bucket becomes its cover and counts one, e.g. three videos in one
                // bucket give one album with a count of three.
                if (bucketList.contains(vd.id)) {
                    mAlbumsList.get(bucketList.indexOf(vd.id)).count++;
                } else {
                    vd.name = cur.getString(cur.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                    vd.coverId = cur.getLong(cur.getColumnIndex(MediaStore.Video.Media._ID));
                    vd.strImagePath = cur.getString(cur.getColumnIndex(MediaStore.Video.Media.DATA));
                    vd.count = 1;
                    mAlbumsList.add(vd);
                    bucketList.add(vd.id);
                }
            }
            // Closed before the adapter is set; the albums hold strings and numbers read out of
            // the cursor, not the cursor itself.
            cur.close();

            gvAlbum.setAdapter(new CLFT_FolderListAdapter(mAlbumsList, CLFT_Video_Folder_Activity.this));

        }

        gvAlbum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes mAlbumsList, the list handed to the grid's adapter.
                Intent in = new Intent(CLFT_Video_Folder_Activity.this, CLFT_Video_list_Activity.class);
                // Only the display name is passed; the list screen matches it against each video's
                // bucket name.
                in.putExtra("name", mAlbumsList.get(position).name);
                startActivity(in);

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
        // super is not called, so the back key opens the main screen instead of finishing this
        // one.
        Intent intent = new Intent(CLFT_Video_Folder_Activity.this, CLFT_MainActivity.class);
        startActivity(intent);
        try {
            if (!isPause) {
                interstitialAd.show();
            }
        } catch (Exception e) {

        }

    }

    /**
     * False when there is no active network; true while it is connected or still connecting.
     */
    public boolean isOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Creates a 50 dp banner for the ad unit in the string resource, adds it to banner_container
     * and starts loading it.
     */
    private void initBannerAdVideoFolder() {
        adView = new AdView(this, getResources().getString(R.string.clone_banner_ft), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }


    @Override
    protected void onPause() {
        // The flag is set before destroying, so the click handlers skip show on the destroyed ad
        // still held in the field.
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
            intertitialVideoFolder();
        }
        // Cleared after the check, so the first resume after onCreate, where the flag is still
        // false, does not load a second ad.
        isPause = false;
    }


    /**
     * Each call replaces the field with a new ad and starts an asynchronous load that reports to
     * this activity, caching video content for the ad.
     */
    public void intertitialVideoFolder() {
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.clone_interst_ft));
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig =
                interstitialAd
                        .buildLoadAdConfig()
                        .withAdListener(this)
                        .withCacheFlags(EnumSet.of(CacheFlag.VIDEO))
                        .withRewardData(new RewardData("YOUR_USER_ID", "YOUR_REWARD", 10))
                        .build();
        interstitialAd.loadAd(loadAdConfig);
    }

    /**
     * The listener callbacks are empty, so a failed load, a click or a dismissal changes no state
     * here.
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
