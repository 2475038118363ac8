/*
 * Runnable that, when run, sends an empty message with code 1 to the handler it was given.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.os.Handler;

final class LoadMessageRunnable implements Runnable {
	final LoadAct activity;
	final Handler handler;

	LoadMessageRunnable(LoadAct activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public final void run() {
		handler.sendEmptyMessage(1);
	}
}
