/*
 * Queries the videos whose bucket display name equals the name extra, keeps those whose file
 * exists, and shows them in a grid through CLFT_VideoListAdapter. A tap stores the position in
 * CLFT_Glob.intViewPagerPosition and passes it as two string extras to the player. The static
 * videoList and videoListAdapter are null until the first instance runs onCreate. The back button
 * and the back key both start the folder activity.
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

import com.telvovel.screenmirroringsmartview.R;
import com.telvovel.screenmirroringsmartview.image.CLFT_Album;
import com.telvovel.screenmirroringsmartview.image.CLFT_Glob;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the videos in the buckets with the chosen folder name. The adapter and lists are static,
 * so they outlive an instance and each onCreate replaces them.
 */
public class CLFT_Video_list_Activity extends Activity {
    public static CLFT_VideoListAdapter videoListAdapter;
    Context context;
    private GridView gvFolderVideos;
    public static ArrayList<CLFT_Album> videoList;
    private ArrayList<CLFT_Album> directoryList;
    public static ArrayList<Integer> selectedImagePosition;
    private boolean blnIsMultiSelectOn = false;
    int pos;
    private AdView adView;
    /**
     * Set to 1 on a grid tap and to 2 on the back key.
     */
    int ad_code;
    SharedPreferences spref;
    int ads_const;


    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    Toolbar toolbar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clft_video_list_activity);
        // Runs after setContentView, because the banner goes into a view found in that layout.
        initBannerAdVideoList();
        ImageView btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CLFT_Video_list_Activity.this , CLFT_Video_Folder_Activity.class));

            }
        });
        spref = getSharedPreferences("pref_ads", Context.MODE_PRIVATE);
        ads_const = spref.getInt("ads_const", 0);
        context = this;
        blnIsMultiSelectOn = false;
        selectedImagePosition = new ArrayList<Integer>();
        // Must exist before loadVideoList, which clears and fills this static list and hands it to
        // the adapter.
        videoList = new ArrayList<CLFT_Album>();
        videoList.clear();
        gvFolderVideos = findViewById(R.id.gvFolderVideos);

        // Runs after gvFolderVideos is found, since it sets that grid's adapter.
        loadVideoList();

        gvFolderVideos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int viewPagerPosition, long id) {
                // position is an index into videoList, the list behind the grid's adapter; the
                // same value goes out as both extras, as a String rather than an int.
                CLFT_Glob.intViewPagerPosition = viewPagerPosition;
                pos = viewPagerPosition;
                ad_code = 1;
                Intent in = new Intent(CLFT_Video_list_Activity.this, CLFT_PlayVideoActivity.class);
                in.putExtra("position", String.valueOf(viewPagerPosition));
                in.putExtra("viewPagerPosition", String.valueOf(viewPagerPosition));
                startActivity(in);

            }
        });
    }

    private void loadVideoList() {
        // Null when the starting intent carries no name extra.
        String name = getIntent().getStringExtra("name");
        // A null projection returns all columns. Only the videos whose bucket has this name are
        // read, so a folder named Cam does not list those of Camera.
        Cursor cur1 = getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " = ? ",
                new String[]{name},
                null);
        ArrayList<String> bucketList = new ArrayList<>();
        // Cleared so only this query's rows remain even if the list was filled before.
        videoList.clear();
        // A null cursor leaves the list empty, but the adapter is still set below, so the grid is
        // shown empty.
        if (cur1 != null) {

            while (cur1.moveToNext()) {
                CLFT_Album vd = new CLFT_Album();
                vd.id = cur1.getString(cur1.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));

                if (bucketList.contains(vd.id)) {
                    videoList.get(bucketList.indexOf(vd.id)).count++;
                } else {
                    vd.name = cur1.getString(cur1.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                    vd.coverId = cur1.getLong(cur1.getColumnIndex(MediaStore.Video.Media._ID));
                    vd.strImagePath = cur1.getString(cur1.getColumnIndex(MediaStore.Video.Media.DATA));
                    // Rows whose file is not on disk are skipped, so grid positions count only
                    // existing files.
                    File video = new File(vd.strImagePath);
                    if (video.exists()) {
                        videoList.add(vd);
                        bucketList.add(vd.strImagePath);
                    }
                }
            }

            cur1.close();
        }
        // The adapter keeps the static list itself, so later changes to videoList appear once the
        // adapter is told its data changed.
        videoListAdapter = new CLFT_VideoListAdapter(videoList, CLFT_Video_list_Activity.this);
        gvFolderVideos.setAdapter(videoListAdapter);


    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key opens the folder screen instead of finishing this
        // one.
        Intent inn = new Intent(CLFT_Video_list_Activity.this, CLFT_Video_Folder_Activity.class);
        startActivity(inn);
        ad_code = 2;

    }

    /**
     * False with no active network; true while it is connected or connecting.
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
    private void initBannerAdVideoList() {
        adView = new AdView(this, getResources().getString(R.string.clone_banner_ft), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer =  findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }


}
