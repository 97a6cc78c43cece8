/* Stand-in for the Google Mobile Ads interstitial API, written for this game: no ad is fetched or shown. */
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
