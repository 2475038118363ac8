/*
 * Reacts to Vitamio playback info events for VideoPlayer. When buffering starts, it pauses
 * playback and shows the progress bar with cleared speed and percent texts. When buffering ends,
 * it resumes and hides them. Rate changes update the speed text.
 */
package info.syvobex.vcbchg10165.plant360.vitamio;

import android.view.View;

import io.vov.vitamio.MediaPlayer;

final class PlaybackInfoListener implements MediaPlayer.OnInfoListener {

	final VideoPlayer player;

	PlaybackInfoListener(VideoPlayer player) {
		super();
		this.player = player;
	}

	@Override
	public final boolean onInfo(MediaPlayer mp, int what, int extra) {
		switch (what) {
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			player.videoView.pause();
			player.progressBar.setVisibility(View.VISIBLE);
			player.speedText.setText("");
			player.bufferPercentText.setText("");
			player.speedText.setVisibility(View.VISIBLE);
			player.bufferPercentText.setVisibility(View.VISIBLE);
			player.buffering = true;
			break;
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			// startPending starts out true in VideoPlayer, so only the first buffering end calls
			// start(). Later ends just resume.
			if (player.startPending) {
				player.videoView.start();
				player.startPending = false;
			}
			player.videoView.resume();
			player.progressBar.setVisibility(View.GONE);
			player.speedText.setVisibility(View.GONE);
			player.bufferPercentText.setVisibility(View.GONE);
			break;
		case MediaPlayer.MEDIA_INFO_DOWNLOAD_RATE_CHANGED:
			// 显示 下载速度
			player.speedText.setText(extra + "kb/s" + "  ");
			break;
		}
		return true;
	}

}
