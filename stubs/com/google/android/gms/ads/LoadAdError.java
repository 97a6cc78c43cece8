/* Stand-in for the Google Mobile Ads interstitial API, written for this game: no ad is fetched or shown. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

	public LoadAdError(final String pMessage) {
		super(pMessage);
	}
}
