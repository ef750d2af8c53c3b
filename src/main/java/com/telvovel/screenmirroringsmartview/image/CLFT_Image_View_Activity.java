/*
 * Pages full screen through the images that the list screen loaded, starting at the one that was
 * tapped. State comes through statics: the screen reads CLFT_Image_List_Activity.imageList and
 * CLFT_Glob.intViewPagerPosition, and writes the position back as pages change. The banner and
 * interstitial follow the folder screen's pattern. The interstitial is loaded in onCreate,
 * destroyed in onPause and reloaded in onResume, and showing it is tried on back only while not
 * paused. Back reopens the list screen with the same "name" extra.
 */
package com.telvovel.screenmirroringsmartview.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.telvovel.screenmirroringsmartview.R;
import com.telvovel.screenmirroringsmartview.adapter.CLFT_CustomPagerAdapter;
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

public class CLFT_Image_View_Activity extends Activity implements InterstitialAdListener {

    private boolean blnIsSlideShowEnabled = false;
    private ViewPager viewPager;
    /**
     * After onCreate this is the list screen's static list itself, not a copy.
     */
    private ArrayList<CLFT_Album> imageList;
    private int intSelectedImagePostion;
    private CLFT_CustomPagerAdapter customPagerAdapter;

    Toolbar toolbar;
    private InterstitialAd interstitialAd;
    /**
     * True from onPause until the next onResume, while the interstitial has been destroyed; every
     * show call checks it first.
     */
    private boolean isPause = false;

    private AdView adView;

    Context context;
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
        setContentView(R.layout.clft_image_view_activity);

        // Must follow setContentView, because the banner goes into this layout's banner_container.
        initBannerAdImageView();

        // The interstitial starts loading now, so it may be ready when the user goes back.
        intertitialImgView();

        ImageView btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent openActivity = new Intent(CLFT_Image_View_Activity.this, CLFT_Image_List_Activity.class);
                // The name is passed back, so the new list screen queries the same bucket again.
                openActivity.putExtra("name", getIntent().getStringExtra("name"));
                startActivity(openActivity);

                // Any exception from show is swallowed, so going back still works when no ad has
                // loaded.
                try {
                    if (!isPause) {
                        interstitialAd.show();
                    }
                } catch (Exception e) {
                }
            }
        });

        spref = this.getSharedPreferences("pref_ads", Context.MODE_PRIVATE);
        // Falls back to 0 when the pref_ads file has no ads_const key.
        ads_const = spref.getInt("ads_const", 0);

        context = CLFT_Image_View_Activity.this;
        blnIsSlideShowEnabled = false;
        imageList = new ArrayList<>();
        imageList.clear();
        // The new list made above is replaced at once by a reference to the shared static, so both
        // screens work on one list object.
        imageList = CLFT_Image_List_Activity.imageList;
        // Set by the list screen's tap handler just before this screen started.
        intSelectedImagePostion = CLFT_Glob.intViewPagerPosition;
        viewPager = findViewById(R.id.viewPager);
        customPagerAdapter = new CLFT_CustomPagerAdapter(CLFT_Image_View_Activity.this, imageList);
        viewPager.setAdapter(customPagerAdapter);
        // Called after setAdapter, so the pager has pages to choose from; for example, a tap on
        // the third cell opens page 2.
        viewPager.setCurrentItem(intSelectedImagePostion);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                // Keeps the shared static in step with the page on screen.
                CLFT_Glob.intViewPagerPosition = position;
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent openActivity = new Intent(this, CLFT_Image_List_Activity.class);
        openActivity.putExtra("name", getIntent().getStringExtra("name"));
        startActivity(openActivity);

        try {
            if (!isPause) {
                interstitialAd.show();
            }
        } catch (Exception e) {
        }
    }

    private void initBannerAdImageView() {

        // A 50dp-high banner, using the placement id from string resources.
        adView = new AdView(this, getResources().getString(R.string.clone_banner_ft), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    protected void onPause() {
        // The flag is set before the ad is destroyed, so no show call reaches a destroyed ad.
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
            intertitialImgView();
        }
        // Cleared after the reload, so a later onResume without a pause does not load the ad
        // again.
        isPause = false;
    }

    /**
     * Each call creates a new InterstitialAd and replaces the field. The ad reports to this
     * activity, caches video, and sends fixed reward data; loadAd does not wait for the ad to
     * arrive.
     */
    public void intertitialImgView() {
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.clone_interst_ft));
        InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = interstitialAd.buildLoadAdConfig()
                .withAdListener(this)
                .withCacheFlags(EnumSet.of(CacheFlag.VIDEO))
                .withRewardData(new RewardData("YOUR_USER_ID", "YOUR_REWARD", 10))
                .build();

        interstitialAd.loadAd(interstitialLoadAdConfig);
    }

    /**
     * Every listener callback is empty, so load errors and dismissals change nothing on this
     * screen.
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
