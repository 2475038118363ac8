package info.syvobex.vcbchg10165.plant360.myad.adapter;

import info.syvobex.vcbchg10165.plant360.myad.ui.MaliadAdWall;

import java.util.List;
import java.util.Map;

/**
 * A page of the own ad wall; an entry holds an own ad under "100" or an SDK ad under "1".
 */
public class MaliadAdWallAdapter extends AdPageAdapter {

	public MaliadAdWallAdapter(MaliadAdWall wall, List items, int page) {
		super(wall, items, page);
	}

	@Override
	Object getAd(int position) {
		Map<String, Object> entry = (Map<String, Object>) getItem(position);
		// The own ad under "100" wins when both keys are present; with neither, null is returned.
		return entry.containsKey("100") ? entry.get("100") : entry.get("1");
	}
}
