/*
 * Shows the steps for mirroring to a TV and opens the system Wi-Fi display settings when the Wi-Fi
 * button is tapped, falling back to the cast settings. It also shows a rectangle banner ad and
 * loads an interstitial ad from the com.facebook.ads library. Both the on-screen back button and
 * the system back key start the main screen and then try to show the interstitial, unless the
 * activity is paused. The isPause flag ties the lifecycle together: onPause sets it and destroys
 * the interstitial, and onResume loads a new one only when the flag was set, then clears it.
 */
package com.telvovel.screenmirroringsmartview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardData;

import java.util.EnumSet;
import java.util.Timer;

public class CLFT_ActivateActivity extends Activity implements InterstitialAdListener
{
   private AdView adView;
   ImageView btnwifi;
   CLFT_s helper;
   TextView modelName;
   TextView osVersionName;
   TextView productName;
   SharedPreferences pref;
   TextView versionSDKVersion;
   WifiManager wifiManager;
   /**
    * Each call to intertitialActivate replaces this with a new instance. Between onPause and the
    * next onResume it refers to the destroyed ad.
    */
   private InterstitialAd interstitialAd;
   private Timer waitTimer;
   int count = 1;
   Handler handler = new Handler();
   private boolean flag = false;
   private boolean interstitialCanceled = false;
   /**
    * True from onPause until the end of the next onResume. Both exit paths read it to skip showing
    * the interstitial, and onResume reads it to decide whether to reload.
    */
   private boolean isPause = false;

   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      // The title request must come before setContentView, which throws otherwise.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      setContentView(R.layout.clft_activity_activate);
      // The interstitial starts loading here, and again on each resume after a pause, so it can
      // be ready when the user leaves.
      initBannerAdActivate();
      intertitialActivate();
      findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener()
      {
         public void onClick(View v)
         {
            // The main screen is started before the show attempt. Any exception thrown by show is
            // caught and ignored, so navigation has happened either way.
            CLFT_ActivateActivity.this.startActivity(new Intent(CLFT_ActivateActivity.this, CLFT_MainActivity.class));
            try {
               if (!CLFT_ActivateActivity.this.isPause) {
                  interstitialAd.show();
               }
            }catch (Exception e)
            {
            }
         }
      });
      this.pref = PreferenceManager.getDefaultSharedPreferences(this);
      this.helper = new CLFT_s();
      this.modelName = findViewById(R.id.modelName);
      this.productName = findViewById(R.id.productName);
      this.osVersionName = findViewById(R.id.osVersionName);
      this.versionSDKVersion = findViewById(R.id.versionSDKVersion);
      this.btnwifi = findViewById(R.id.widiBtn);
      // The four text views, whatever their ids, are filled with a fixed heading and three
      // instruction lines.
      this.modelName.setText("Steps:");
      this.productName.setText("1. TV and Mobile should be on same wifi network.");
      this.osVersionName.setText("2. Miracast Display should be enabled on the tv.");
      this.versionSDKVersion.setText("3. Click 'start' and make sure wireless display option is enabled.");
      // The system service is fetched from the application context rather than the activity.
      this.wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
      this.btnwifi.setOnClickListener(new View.OnClickListener()
      {
         public void onClick(View v)
         {
            CLFT_ActivateActivity.this.enablingWiFiDisplay();
         }
      });
   }

   /**
    * Both branches end in wifidisplay. The boolean returned by setWifiEnabled is not checked, so
    * the settings screen opens even if Wi-Fi did not turn on.
    */
   public void enablingWiFiDisplay()
   {
      if (this.wifiManager.isWifiEnabled()) {
         wifidisplay();
      } else {
         this.wifiManager.setWifiEnabled(true);
         wifidisplay();
      }
   }

   /**
    * Tries two settings intents in turn and returns after the first one that starts. The first
    * attempt catches only ActivityNotFoundException, while the second catches any Exception and
    * shows a toast instead.
    */
   public void wifidisplay()
   {
      try {
         startActivity(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"));
         return;
      } catch (ActivityNotFoundException e) {
         e.printStackTrace();
      }
      // Fall back to the cast settings screen when the Wi-Fi display screen is missing
      try
      {
         startActivity(new Intent("android.settings.CAST_SETTINGS"));
         return;
      } catch (Exception e1) {
         Toast.makeText(this.getApplicationContext(), "Device not supported", Toast.LENGTH_LONG).show();
      }
   }

   /**
    * super.onBackPressed is not called, so this activity is not finished. The main screen is
    * pushed on top, and then the interstitial is tried as with the back button.
    */
   public void onBackPressed()
   {
      startActivity(new Intent(CLFT_ActivateActivity.this, CLFT_MainActivity.class));
      try{
         if (!isPause) {
            interstitialAd.show();
         }
      }catch (Exception e)
      {

      }

   }

   /**
    * The placement id comes from a string resource, and the 250-high rectangle view is added to
    * banner_container before loading starts.
    */
   private void initBannerAdActivate()
   {
      adView = new AdView(this, getResources().getString(R.string.clone_rect_ft), AdSize.RECTANGLE_HEIGHT_250);
      LinearLayout adContainer = findViewById(R.id.banner_container);
      adContainer.addView(adView);
      adView.loadAd();
   }
   @Override
   protected void onPause() {
      // The flag is set before the ad is destroyed, so a show attempted during the pause is
      // skipped.
      isPause = true;

      if (interstitialAd != null) {
         interstitialAd.destroy();
      }
      super.onPause();
   }

   @Override
   protected void onResume() {
      super.onResume();
      // After a pause the ad destroyed in onPause is loaded again, so later shows have one.
      if (isPause) {
         intertitialActivate();
      }
      isPause = false;
   }
   /**
    * Builds a new interstitial with this activity as its listener and video caching enabled, then
    * starts an asynchronous load. Nothing here waits for the load to finish before a show is
    * attempted.
    */
   public void intertitialActivate(){
      interstitialAd = new InterstitialAd(this, getResources().getString(R.string.clone_interst_ft));

      // Create the interstitial's configuration
      InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
              .withAdListener(this)
              .withCacheFlags(EnumSet.of(CacheFlag.VIDEO))
              .withRewardData(new RewardData("YOUR_USER_ID", "YOUR_REWARD", 10))
              .build();

      interstitialAd.loadAd(loadAdConfig);
   }


   /**
    * Each listener callback below is empty, so load results, errors and dismissals do not change
    * this screen's state.
    */
   @Override
   public void onInterstitialDisplayed(Ad ad) {

   }

   @Override
   public void onInterstitialDismissed(Ad ad) {

   }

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
}
