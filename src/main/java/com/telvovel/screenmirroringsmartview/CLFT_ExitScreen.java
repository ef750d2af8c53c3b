/*
 * Shows an exit screen with a rectangle banner ad and a tap-to-exit image. Tapping the image
 * finishes every activity below this one in the task that shares its affinity. Before the ad is
 * set up, the display's pixel width and height are stored in static fields of CLFT_Help.
 */
package com.telvovel.screenmirroringsmartview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class CLFT_ExitScreen extends Activity {
   ImageView no;
   TextView text;
   ImageView tabtoexit;
   private AdView adView;

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Added before setContentView like the rest of the window setup.
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      setContentView(R.layout.clft_exit_dialog);
      CLFT_Help.FS(this);
      CLFT_Help.width = getResources().getDisplayMetrics().widthPixels;
      CLFT_Help.height = getResources().getDisplayMetrics().heightPixels;
      tabtoexit = findViewById(R.id.tabtoexit);
      initBannerAdExit();
      tabtoexit.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            // finishAffinity closes this screen together with the matching activities beneath it,
            // not just this one.
            CLFT_ExitScreen.this.finishAffinity();
         }
      });
      // The size is applied last, after the display size has been stored.
      CLFT_Help.setSize(tabtoexit, 585, 202, true);
   }

   private void initBannerAdExit()
   {
      adView = new AdView(this, getResources().getString(R.string.clone_rect_ft), AdSize.RECTANGLE_HEIGHT_250);
      LinearLayout adContainer = findViewById(R.id.banner_container);
      adContainer.addView(adView);
      adView.loadAd();
   }
}
