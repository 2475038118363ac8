/*
 * Runnable that AdInfoLoadTask posts to AdWall's handler, so the network-failure toast is shown on
 * the main thread using the task's context.
 */
package info.syvobex.vcbchg10165.plant360.myad.ui;

import android.widget.Toast;

final class AdInfoLoadFailedToast implements Runnable {

	final AdInfoLoadTask task;

	AdInfoLoadFailedToast(AdInfoLoadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		Toast.makeText(task.context, "数据获取失败,请检查网络重新加载",Toast.LENGTH_LONG).show();
	}

}
