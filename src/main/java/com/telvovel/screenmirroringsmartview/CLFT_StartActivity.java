package com.telvovel.screenmirroringsmartview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Start screen: opens the hub or the privacy policy; back opens the exit screen.
 */
public class CLFT_StartActivity extends Activity {

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      setContentView(R.layout.clft_activity_start);
      // From Android 6 the MediaStore queries of the gallery, video and music screens need the
      // media read permission granted at run time.
      if (Build.VERSION.SDK_INT >= 23) {
         requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                 Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO}, 1);
      }
      findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            CLFT_StartActivity.this.startActivity(new Intent(CLFT_StartActivity.this, CLFT_MainActivity.class));
         }
      });
      findViewById(R.id.btnPrivacy).setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            CLFT_StartActivity.this.startActivity(new Intent(CLFT_StartActivity.this, CLFT_PrivacyScreen.class));
         }
      });
   }

   /**
    * super is not called: back opens the exit screen, whose button ends the app.
    */
   public void onBackPressed() {
      startActivity(new Intent(this, CLFT_ExitScreen.class));
   }
}
