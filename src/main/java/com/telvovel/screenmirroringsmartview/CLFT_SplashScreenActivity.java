/*
 * Shows a splash screen that plays the raw android resource through Glide in the screengi image
 * view. After 3000 ms it starts CLFT_StartActivity and finishes itself.
 */
package com.telvovel.screenmirroringsmartview;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class CLFT_SplashScreenActivity extends Activity {
    ImageView screengi;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.clft_activity_splash_screen);
        this.screengi = findViewById(R.id.screengi);
        // Glide loads the raw resource id as a resource.
        Glide.with(this).load(R.raw.android).into(this.screengi);
        // The Handler is bound to the main thread's looper. Nothing removes the posted runnable,
        // so it fires after 3000 ms even if the user leaves sooner.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent mainIntent = new Intent(CLFT_SplashScreenActivity.this, CLFT_StartActivity.class);
                CLFT_SplashScreenActivity.this.startActivity(mainIntent);
                // Finishing removes the splash from the back stack, so back from the start screen
                // does not return here.
                CLFT_SplashScreenActivity.this.finish();
            }
        }, 3000);
    }
}
