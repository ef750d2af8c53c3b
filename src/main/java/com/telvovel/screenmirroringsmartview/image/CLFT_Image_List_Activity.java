/*
 * Shows in a grid the images of the bucket named by the "name" extra. onCreate sets up the banner
 * and the back button, resets the static lists, and calls loadImageList. loadImageList queries the
 * images of that bucket and fills the static imageList with rows whose file still exists. A tap
 * stores the position in CLFT_Glob.intViewPagerPosition and opens the viewer. The viewer reads
 * both that static and imageList, so both are set before it starts. Back opens a new folder
 * screen.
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
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.telvovel.screenmirroringsmartview.R;
import com.telvovel.screenmirroringsmartview.video.CLFT_VideoListAdapter;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class CLFT_Image_List_Activity extends Activity {

    /**
     * Static and recreated empty in each onCreate.
     */
    public static ArrayList<Integer> selectedImagePosition;
    /**
     * Static, so the viewer can read it directly; each onCreate assigns a new list, so it holds
     * what the most recently created list screen loaded.
     */
    public static ArrayList<CLFT_Album> imageList;
    private ArrayList<CLFT_Album> directoryList;
    Toolbar toolbar;
    RelativeLayout layout;
    private GridView gvFolderImages;
    private CLFT_VideoListAdapter imageListAdapter;
    private boolean blnIsMultiSelectOn = false;
    private AdView adView;

    Context context;
    /**
     * ad_code is set to 1 on a tap and 2 on back; pos keeps the last tapped position.
     */
    int ad_code, pos;
    SharedPreferences spref;
    int ads_const;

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
        setContentView(R.layout.clft_image_list_activity);

        // Must follow setContentView, because the banner goes into this layout's banner_container.
        initBannerAdImgList();

        ImageView btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens a new folder screen rather than finishing this one; no ad is tried here.
                Intent openActivity = new Intent(CLFT_Image_List_Activity.this, CLFT_Image_Folder_Activity.class);
                startActivity(openActivity);
            }
        });

        spref = this.getSharedPreferences("pref_ads", Context.MODE_PRIVATE);
        ads_const = spref.getInt("ads_const", 0);

        context = CLFT_Image_List_Activity.this;
        // Both static lists are reset before loadImageList fills imageList.
        selectedImagePosition = new ArrayList<>();
        imageList = new ArrayList<>();
        imageList.clear();
        gvFolderImages = findViewById(R.id.gvFolderImages);
        // Must run after gvFolderImages is found, because it sets that grid's adapter.
        loadImageList();

        gvFolderImages.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The viewer opens at this static position; the "position" extra carries the same
                // value as a string.
                CLFT_Glob.intViewPagerPosition = position;
                pos = position;
                ad_code = 1;
                Intent intent = new Intent(CLFT_Image_List_Activity.this,
                        CLFT_Image_View_Activity.class);
                intent.putExtra("position", String.valueOf(position));
                // The bucket name is passed on, so the viewer can hand it back when it reopens
                // this screen.
                intent.putExtra("name", getIntent().getStringExtra("name"));
                // Started for a result with request code 110.
                startActivityForResult(intent, 110);
            }
        });
    }

    private void loadImageList() {

        String strFolderName = getIntent().getStringExtra("name");
        // Only the images whose bucket has this name, e.g. "Camera" matches .../DCIM/Camera/a.jpg
        // and not .../Camera2/b.jpg.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "bucket_display_name = ? ", new String[]{strFolderName}, null);
        ArrayList<String> bucketList = new ArrayList<>();
        // Cleared so that a repeated load does not append to earlier entries.
        imageList.clear();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                CLFT_Album album = new CLFT_Album();
                album.id = cursor.getString(cursor.getColumnIndex("bucket_id"));
                if (bucketList.contains(album.id)) {
                    imageList.get(bucketList.indexOf(album.id)).count++;
                } else {
                    album.name = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                    album.coverId = cursor.getLong(cursor.getColumnIndex("_id"));
                    // The _data column holds the image's file path, which is checked on disk next.
                    album.strImagePath = cursor.getString(cursor.getColumnIndex("_data"));
                    // Only images whose file is still on disk are listed
                    File file = new File(album.strImagePath);
                    if (file.exists()) {
                        imageList.add(album);
                        bucketList.add(album.strImagePath);
                    }
                }
            }
            // The cursor is closed only when it is non-null; the adapter below is set in both
            // cases.
            cursor.close();
        }
        // With a null cursor the adapter gets an empty list, and the grid shows nothing.
        imageListAdapter = new CLFT_VideoListAdapter(imageList, CLFT_Image_List_Activity.this);
        gvFolderImages.setAdapter(imageListAdapter);
    }

    @Override
    public void onBackPressed() {

        Intent openActivity = new Intent(CLFT_Image_List_Activity.this, CLFT_Image_Folder_Activity.class);
        startActivity(openActivity);

        ad_code = 2;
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

    private void initBannerAdImgList() {

        // A 50dp-high banner, using the placement id from string resources.
        adView = new AdView(this, getResources().getString(R.string.clone_banner_ft), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }
}
