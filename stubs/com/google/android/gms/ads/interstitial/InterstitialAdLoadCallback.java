/* Stand-in for the Google Mobile Ads interstitial API, written for this game: no ad is fetched or shown. */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

	public void onAdLoaded(final InterstitialAd pInterstitialAd) {
	}

	public void onAdFailedToLoad(final LoadAdError pLoadAdError) {
	}
}
