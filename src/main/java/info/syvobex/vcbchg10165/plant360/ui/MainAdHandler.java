/*
 * Carries out the main screen's ad steps on the handler's thread. Message 1000 registers the ad
 * SDK with the stored id and market code, then loads ad info and the popup ad. Message 1001 builds
 * the popup ad view, shows it in an AdDialog and wires up its button.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import b.a.d.AppConnect;

import com.ads.config.AdSettings;
import com.ads.config.AppConfig;
import com.android.common.util.Logger;
import info.syvobex.vcbchg10165.plant360.myad.dialog.AdDialog;

final class MainAdHandler extends Handler {
	final MainActivity activity;

	MainAdHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 1000 initialises the ad SDK, 1001 shows the popup ad
		if (msg.what == 1000) {
			Logger.debug(MainActivity.TAG, "Handler---------MESSAGE_INIT_AD--------------");
			AppConnect.getInstance(AdSettings.getOrLoadWId(activity.getApplicationContext()), AppConfig.getMarketCode(),
					activity);
			AppConnect.getInstance(activity).initAdInfo();
			AppConnect.getInstance(activity).initPopAd(activity);
		} else if (msg.what == 1001) 
		{
			final LinearLayout adPopupLayout = AppConnect.getInstance(activity).getPopAdView(
					activity);
			final AdDialog dialog = new AdDialog( activity,adPopupLayout);
			
			dialog.show();
			// Outside taps cannot close the popup. The button's PopAdClickListener dismisses it
			// and rechecks whether another dialog should show.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setOnKeyListener(activity.backKeyListener);
			View button = dialog.getButton();
			button.setOnClickListener(new PopAdClickListener(this, dialog));
			// countTimes runs after the popup is shown and its listeners are attached.
			activity.countTimes();
		}
	}
}
