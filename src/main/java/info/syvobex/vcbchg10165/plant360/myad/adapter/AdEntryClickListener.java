package info.syvobex.vcbchg10165.plant360.myad.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import b.a.d.AdInfo;

import com.ads.model.AdItem;

import info.syvobex.vcbchg10165.plant360.data.AdHelper;
import info.syvobex.vcbchg10165.plant360.myad.service.UpdateService;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * An SDK ad is downloaded by the SDK; an own ad's package is remembered in "packFile", where the
 * install receiver looks for it, and its APK is downloaded.
 */
final class AdEntryClickListener implements View.OnClickListener {
	final Activity activity;
	final Object ad;

	AdEntryClickListener(Activity activity, Object ad) {
		this.activity = activity;
		this.ad = ad;
	}

	@Override
	public void onClick(View v) {
		if (ad instanceof AdInfo) {
			AdHelper.downloadAd(activity, ((AdInfo) ad).getAdId());
			return;
		}
		// Anything that is not an AdInfo is taken to be an AdItem; another type throws
		// ClassCastException.
		AdItem item = (AdItem) ad;
		try {
			// MODE_APPEND adds one line per tap, so the same package can be listed more than once.
			FileOutputStream out = activity.openFileOutput("packFile", Context.MODE_APPEND);
			out.write((item.getPackageName() + "\n").getBytes());
			out.close();
		} catch (IOException e) {
			// A failed write is only logged; the download below still starts.
			e.printStackTrace();
		}
		Intent intent = new Intent(activity, UpdateService.class);
		intent.putExtra("appName", item.getTitle());
		intent.putExtra("downloadUrl", item.getApkUrl());
		activity.startService(intent);
	}
}
