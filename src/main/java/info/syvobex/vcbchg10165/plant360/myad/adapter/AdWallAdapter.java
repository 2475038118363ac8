/*
 * Page adapter over a list of SDK AdInfo entries, in which each list entry is itself the ad; getAd
 * simply returns it.
 */
package info.syvobex.vcbchg10165.plant360.myad.adapter;

import android.app.Activity;

import b.a.d.AdInfo;

import info.syvobex.vcbchg10165.plant360.myad.ui.AdWall;

import java.util.List;

/**
 * A page of the SDK's ads.
 */
public class AdWallAdapter extends AdPageAdapter {

	public AdWallAdapter(Activity activity, List<AdInfo> adInfos, int page, AdWall wall) {
		super(activity, adInfos, page);
	}

	@Override
	Object getAd(int position) {
		return getItem(position);
	}
}
