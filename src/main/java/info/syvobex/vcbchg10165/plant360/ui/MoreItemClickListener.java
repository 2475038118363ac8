/*
 * Opens the screen for a tapped entry on the More list. The item's type selects the activity. The
 * entry of apps at the same position is sent as the "info" extra, and the item's name as "title".
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import info.syvobex.vcbchg10165.plant360.ui.img.ImgActivity;

import java.io.Serializable;
import java.util.List;

final class MoreItemClickListener implements AdapterView.OnItemClickListener {
	final MoreActivity activity;

	MoreItemClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		System.out.println("arg2----"+position);
		Intent intent = new Intent();
		// 1: articles, 2: images, 3: videos
		switch (activity.items.get(position).getType()) {
		case 1:
			// An article list with exactly one entry goes straight to the detail screen with that
			// single article. Lists with zero or several entries open ArticleAct.
			if (((List) activity.apps.get(position)).size() == 1) {
				intent.setClass(activity, ArticleDetailAct.class);
				intent.putExtra("info", (Serializable) ((List) activity.apps
						.get(position)).get(0));
			} else {
				intent.setClass(activity, ArticleAct.class);
				System.out.println("listall----------" + activity.apps);
				intent.putExtra("info",
						(Serializable) activity.apps.get(position));
				// "visible" is set to true for every list screen; it is never set for the
				// single-article detail screen.
				intent.putExtra("visible", true);
			}
			break;
		case 2:
			intent.setClass(activity, ImgActivity.class);
			intent.putExtra("info",
					(Serializable) activity.apps.get(position));
			intent.putExtra("visible", true);
			break;
		case 3:
			intent.setClass(activity, VideoActivity.class);
			intent.putExtra("info",
					(Serializable) activity.apps.get(position));
			intent.putExtra("visible", true);
			break;
		}
		// items and apps must line up by index. For a type other than 1 to 3, no target class is
		// set on the intent.
		intent.putExtra("title",activity.items.get(position).getName());
		activity.startActivity(intent);
	}

}
