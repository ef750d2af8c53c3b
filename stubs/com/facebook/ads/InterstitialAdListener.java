// Stand-in for the ad SDK, which is an outside ad service that can't be reached here: it serves no ad.
package com.facebook.ads;

/**
 * Interstitial ad lifecycle and error callbacks.
 */
public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
