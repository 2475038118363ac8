package info.syvobex.vcbchg10165.plant360.myad.launch;

import android.content.Context;

import java.util.Timer;

/**
 * Launches the own ad wall on a timer; cancelling the timer stops it.
 */
public final class AdLauncher {

	/** 计时开始后多久弹出广告墙 */
	public static final long LAUNCH_DELAY = 60 * 1000;

	/**
	 * One-shot: the task runs once, 60 000 ms after this call. A Timer already cancelled throws
	 * IllegalStateException here.
	 */
	public static void scheduleLaunch(Context context, Timer timer) {
		timer.schedule(new LaunchTask(context), LAUNCH_DELAY);
	}
}
