package b.a.d;

import android.graphics.Bitmap;

/**
 * Stand-in for the ad SDK's offer: its id, name and icon.
 */
public class AdInfo {

	private final String adId;
	private final String adName;
	private final Bitmap adIcon;

	public AdInfo(String adId, String adName, Bitmap adIcon) {
		this.adId = adId;
		this.adName = adName;
		this.adIcon = adIcon;
	}

	public String getAdId() {
		return adId;
	}

	public String getAdName() {
		return adName;
	}

	public Bitmap getAdIcon() {
		return adIcon;
	}
}
