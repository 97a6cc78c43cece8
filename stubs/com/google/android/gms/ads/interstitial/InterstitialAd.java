/* Stand-in for the Google Mobile Ads interstitial API, written for this game: no ad is fetched or shown. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Every load succeeds, through the main looper, with an ad that has nothing to show: showing it
 * tells the content callback, through the main looper, that it was shown and then dismissed.
 */
public class InterstitialAd {

	private FullScreenContentCallback mFullScreenContentCallback;

	public static void load(final Context pContext, final String pAdUnitId, final AdRequest pAdRequest,
			final InterstitialAdLoadCallback pLoadCallback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				pLoadCallback.onAdLoaded(new InterstitialAd());
			}
		});
	}

	public void setFullScreenContentCallback(final FullScreenContentCallback pFullScreenContentCallback) {
		this.mFullScreenContentCallback = pFullScreenContentCallback;
	}

	public void show(final Activity pActivity) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				final FullScreenContentCallback callback = InterstitialAd.this.mFullScreenContentCallback;
				if (callback != null) {
					callback.onAdShowedFullScreenContent();
					callback.onAdDismissedFullScreenContent();
				}
			}
		});
	}
}
