package b.a.d;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's AppConnect (an ad service, not rebuilt here): it holds no offers
 * unless a test's own call adds some, and its pop-up is a plain view.
 */
public class AppConnect {

	private static AppConnect instance;

	private final List<AdInfo> adInfos = new ArrayList<AdInfo>();

	public static AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public static AppConnect getInstance(String id, String marketCode, Context context) {
		return getInstance(context);
	}

	public void initAdInfo() {
	}

	public void initPopAd(Context context) {
	}

	public LinearLayout getPopAdView(Context context) {
		LinearLayout layout = new LinearLayout(context);
		TextView ad = new TextView(context);
		ad.setText("广告");
		ad.setGravity(Gravity.CENTER);
		ad.setTextColor(Color.BLACK);
		ad.setBackgroundColor(Color.LTGRAY);
		layout.addView(ad, new LinearLayout.LayoutParams(300, 200));
		return layout;
	}

	public List<AdInfo> getAdInfoList() {
		return adInfos;
	}

	public void showPopAd(Context context) {
	}

	/**
	 * No ad server here: the download is only announced.
	 */
	public void downloadAd(Context context, String offerId) {
		Toast.makeText(context, "下载广告 " + offerId, Toast.LENGTH_SHORT).show();
	}
}
