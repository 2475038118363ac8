/*
 * Background loader for MaliadAdWall that merges two ad sources into wall.itemList. Each attempt
 * rebuilds the list: custom ads from AdSettings.getScreenAds come first, each in a one-entry map
 * keyed "100", then AppConnect's AdInfo items keyed "1", so readers can tell the sources apart by
 * key. A non-empty merged list posts WallInitTask to the wall's handler. A lost connection, eleven
 * empty attempts or an exception post MaliadLoadFailedToast, and the result is null on every path.
 */
package info.syvobex.vcbchg10165.plant360.myad.ui;

import android.content.Context;
import android.os.AsyncTask;

import b.a.d.AdInfo;
import b.a.d.AppConnect;
import b.a.d.SDKUtils;

import com.ads.config.AdSettings;
import com.ads.model.AdItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class MaliadAdLoadTask extends AsyncTask<Void, Void, Boolean> {
	
	final MaliadAdWall wall;
	
	Context context;
	List<AdItem> adItems;

	MaliadAdLoadTask(MaliadAdWall wall, Context context, List<AdItem> adItems) {
		this.wall=wall;
		this.context = context;
		this.adItems = adItems;
	}


	private Boolean loadAdItems() {
		try {

			for (int i = 0; i <= 10; i++) {
				if (!new SDKUtils(context).isConnect()) {
					wall.handler.post(new MaliadLoadFailedToast(this));
					return null;
				}
				// The list is recreated at the start of every attempt, so the wall only ever holds
				// the items from one attempt.
				wall.itemList = new ArrayList();
				
				// 首先获得自定义数据
				
			adItems = AdSettings.getScreenAds(context);
				for (int j = 0; j < adItems.size(); j++) {

					AdItem ad = adItems.get(j);

					// Each ad needs its own map because each map is stored in the list; reusing
					// one would leave every entry pointing at the last ad.
					wall.itemMap = new HashMap<String, Object>();
					wall.itemMap.put("100", ad);// 自定义数据
					wall.itemList.add(wall.itemMap); // 添加itemMap到List中
				}
				
				// 插入万普数据，标志为“1”
				
				List<AdInfo> ls = AppConnect.getInstance(context)
						.getAdInfoList();

				// A null ls is treated as empty by the loop condition.
				for (int j = 0; ls != null && j < ls.size(); j++) {
					AdInfo ad = ls.get(j);
					wall.itemMap = new HashMap<String, Object>();
					wall.itemMap.put("1", ad);
					wall.itemList.add(wall.itemMap);
				}

				System.out.println("--------alllist.size()------------"
						+ wall.itemList.size());
				System.out.println("----------mali-list.size()-------------"
						+ adItems.size());
				System.out.println("--------list.get(0).getname()---------------"
						+ (adItems.isEmpty() ? null : adItems.get(0).getTitle()));

				// A retry happens only when both sources are empty, since one item from either
				// source is enough. For example, 0 custom ads and 3 AppConnect ads give a size of
				// 3, and the wall is set up.
				if (wall.itemList == null || wall.itemList.isEmpty()) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					wall.handler.post(new WallInitTask(this));
					return null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		wall.handler.post(new MaliadLoadFailedToast(this));
		return null;

	}

	@Override
	protected final Boolean doInBackground(Void... params) {
		return loadAdItems();
	}
}
