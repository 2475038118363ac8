/*
 * Background loader for AdWall that polls AppConnect for the ad list and hands the result to the
 * UI thread through wall.handler. A non-empty list is kept in adInfos and posts
 * AdWallSetupRunnable. No connection, used-up retries or an exception post AdInfoLoadFailedToast
 * instead. The Boolean result is null on every path.
 */
package info.syvobex.vcbchg10165.plant360.myad.ui;

import android.content.Context;
import android.os.AsyncTask;

import b.a.d.AdInfo;
import b.a.d.AppConnect;
import b.a.d.SDKUtils;

import java.util.List;

final class AdInfoLoadTask extends AsyncTask<Void, Void, Boolean> {
	
	final AdWall wall;
	
	Context context;
	List<AdInfo> adInfos;

	AdInfoLoadTask(AdWall wall,Context context, List<AdInfo> adInfos) {
		this.wall=wall;
		this.context = context;
		this.adInfos = adInfos;
	}

	private Boolean loadAdInfos() {
		try {

			// i runs from 0 to 10, giving up to 11 attempts with a one-second pause after each
			// empty one. Connectivity is rechecked on every attempt, and a lost connection ends
			// the loop at once.
			for (int i = 0; i <= 10; i++) {
				if (!new SDKUtils(context).isConnect()) {
					wall.handler.post(new AdInfoLoadFailedToast(this));
					return null;
				}
				adInfos = AppConnect.getInstance(context).getAdInfoList();

				if (adInfos == null || adInfos.isEmpty()) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					wall.handler.post(new AdWallSetupRunnable(this));
					return null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		wall.handler.post(new AdInfoLoadFailedToast(this));
		return null;
	}

	@Override
	protected final Boolean doInBackground(Void... params) {
		return loadAdInfos();
	}
}
