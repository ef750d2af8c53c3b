/*
 * Acts as the hub screen, with a rectangle banner ad and four image buttons. The buttons open the
 * mirroring steps screen, the image folder list, the video folder list and the music list. Both
 * the on-screen back button and the system back key start CLFT_StartActivity. During onCreate it
 * stores the default display's width and height in public static fields, which keep the values
 * from the most recent onCreate.
 */
package com.telvovel.screenmirroringsmartview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvovel.screenmirroringsmartview.audio.CLFT_Music_List_Activity;
import com.telvovel.screenmirroringsmartview.image.CLFT_Image_Folder_Activity;
import com.telvovel.screenmirroringsmartview.video.CLFT_Video_Folder_Activity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class CLFT_MainActivity extends Activity {
    /**
     * Zero until the first onCreate of this activity, then overwritten each time one runs.
     */
    public static int ScreenHieght;
    public static int ScreenWidth;
    private AdView adView;
    ImageView btnAudio;
    ImageView btnImages;
    ImageView btnScreenMirroring;
    ImageView btnVideos;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title request has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.clft_activity_main);
        initBannerAdOption();
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Matches onBackPressed: the start screen is pushed on top and this activity stays
                // in the stack.
                CLFT_MainActivity.this.startActivity(new Intent(CLFT_MainActivity.this, CLFT_StartActivity.class));
            }
        });
        this.btnScreenMirroring = findViewById(R.id.btnScMir);
        this.btnScreenMirroring.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CLFT_MainActivity.this, CLFT_ActivateActivity.class);
                CLFT_MainActivity.this.startActivity(intent);
            }
        });
        this.btnImages = findViewById(R.id.btnImages);
        this.btnVideos = findViewById(R.id.btnVideos);
        this.btnAudio = findViewById(R.id.btnAudio);
        // Two separate window service lookups read the default display in pixels at the moment
        // onCreate runs.
        ScreenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        ScreenHieght = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        this.btnImages.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CLFT_MainActivity.this, CLFT_Image_Folder_Activity.class);
                CLFT_MainActivity.this.startActivity(intent);
            }
        });
        this.btnVideos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CLFT_MainActivity.this, CLFT_Video_Folder_Activity.class);
                CLFT_MainActivity.this.startActivity(intent);
            }
        });
        this.btnAudio.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CLFT_MainActivity.this, CLFT_Music_List_Activity.class);
                CLFT_MainActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * super.onBackPressed is not called, so this activity is never finished by back. Each press
     * pushes another start screen on top of it.
     */
    public void onBackPressed() {
        startActivity(new Intent(this, CLFT_StartActivity.class));

    }

    /**
     * Uses the same rectangle placement string resource as the other screens and adds the view to
     * banner_container before loading.
     */
    private void initBannerAdOption() {
        adView = new AdView(this, getResources().getString(R.string.clone_rect_ft), AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }
}
