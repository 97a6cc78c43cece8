/* Stand-in for the Google Mobile Ads interstitial API, written for this game: no ad is fetched or shown. */
package com.google.android.gms.ads;

public class AdError {

	private final String mMessage;

	public AdError(final String pMessage) {
		this.mMessage = pMessage;
	}

	public String getMessage() {
		return this.mMessage;
	}
}
