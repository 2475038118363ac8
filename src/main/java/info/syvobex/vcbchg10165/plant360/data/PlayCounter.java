/*
 * Sends a play-count increase for a video on a new background thread.
 */
package info.syvobex.vcbchg10165.plant360.data;

/**
 * 播放计数器
 * 
 *
 */
public final class PlayCounter {

	public static void increasePlayNum(String videoId) {
		new PlayNumRequestThread(videoId).start();
	}
	
}
