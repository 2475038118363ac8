/*
 * Timer task that, when the timer fires, starts the own ad-wall activity from the context it was
 * given.
 */
package info.syvobex.vcbchg10165.plant360.myad.launch;

import android.content.Context;
import android.content.Intent;

import info.syvobex.vcbchg10165.plant360.myad.ui.MaliadAdWall;

import java.util.TimerTask;

/**
 * Starts the own ad wall.
 */
final class LaunchTask extends TimerTask {
	final Context context;

	LaunchTask(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		context.startActivity(new Intent(context, MaliadAdWall.class));
	}
}
