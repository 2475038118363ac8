package info.syvobex.vcbchg10165.plant360.myad.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import info.syvobex.vcbchg10165.plant360.myad.ui.MaliadAdWall;

import java.util.TimerTask;

/**
 * Starts the own ad wall, in a new task when the context is not an activity.
 */
final class LaunchTask extends TimerTask {
	final Context context;

	LaunchTask(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		Intent intent = new Intent(context, MaliadAdWall.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
