/*
 * Static shortcuts that fetch the AppConnect instance for a context and pass pop-up and download
 * ad requests to it.
 */
package info.syvobex.vcbchg10165.plant360.data;

import android.content.Context;

import b.a.d.AppConnect;

public final class AdHelper {
	
	public static void showPopAd(Context context) {
		AppConnect.getInstance(context).showPopAd(context);
	}
	
	public static void downloadAd(Context context, String offerId) {
		AppConnect.getInstance(context).downloadAd(context, offerId);
	}
	
}
