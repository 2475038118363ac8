/*
 * Handles any message, whatever its code, by starting MainActivity and finishing LoadAct, which
 * removes the loading screen from the back stack.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class LoadHandler extends Handler {
	final LoadAct activity;

	LoadHandler(LoadAct activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
