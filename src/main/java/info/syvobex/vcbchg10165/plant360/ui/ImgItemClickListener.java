/*
 * Opens ViewPagerActivity when an item is tapped. It passes the activity's whole images list as
 * "list" and the tapped index as "position".
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

final class ImgItemClickListener implements AdapterView.OnItemClickListener {
	final ImgAct activity;

	ImgItemClickListener(ImgAct activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> av, View v, int pos, long id) {
		Intent intent = new Intent(activity, ViewPagerActivity.class);
		// The cast requires images to implement Serializable; otherwise it throws at runtime.
		intent.putExtra("list", (Serializable) activity.images);
		intent.putExtra("position", pos);
		activity.startActivity(intent);
	}
}
