/* Stand-in for the Google Mobile Ads interstitial API, written for this game: no ad is fetched or shown. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

	public void onAdDismissedFullScreenContent() {
	}

	public void onAdFailedToShowFullScreenContent(final AdError pAdError) {
	}

	public void onAdShowedFullScreenContent() {
	}
}
