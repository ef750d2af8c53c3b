package com.telvovel.screenmirroringsmartview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Full-screen and sizing helpers. Sizes are given in pixels of a 1080 x 1920 portrait design and
 * scaled to the screen stored in width and height.
 */
public class CLFT_Help {
   public static int width;
   public static int height;

   /**
    * Hides the status and navigation bars; a swipe from the edge shows them for a moment.
    */
   public static void FS(Activity activity) {
      activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
              | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
   }

   /**
    * Sizes the view from design pixels. With keepShape the height follows the width, so the view
    * keeps its shape; otherwise it is scaled from the screen's height.
    */
   public static void setSize(View view, int designWidth, int designHeight, boolean keepShape) {
      ViewGroup.LayoutParams params = view.getLayoutParams();
      params.width = width * designWidth / 1080;
      params.height = keepShape ? params.width * designHeight / designWidth : height * designHeight / 1920;
      view.setLayoutParams(params);
   }
}
