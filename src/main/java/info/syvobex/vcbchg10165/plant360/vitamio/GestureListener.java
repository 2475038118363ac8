/*
 * Turns touch gestures on VideoPlayer into playback controls. A double tap steps the video layout
 * mode. A drag that starts in the right fifth of the screen sets music volume, and one that starts
 * in the left fifth sets window brightness. Each slide measures the whole drag from its start
 * against a level captured on its first scroll event, then shows the overlay and sizes
 * gestureProgress to the new level.
 */
package info.syvobex.vcbchg10165.plant360.vitamio;

import android.media.AudioManager;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import info.syvobex.vcbchg10165.plant360.R;
import io.vov.vitamio.widget.VideoView;

final class GestureListener extends GestureDetector.SimpleOnGestureListener {

	final VideoPlayer player;

	GestureListener(VideoPlayer player) {
		super();
		this.player = player;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		// Steps the mode up by one and wraps from VIDEO_LAYOUT_ZOOM back to VIDEO_LAYOUT_ORIGIN.
		// The player starts in ZOOM, so the first double tap goes to ORIGIN.
		if (player.screenMode == VideoView.VIDEO_LAYOUT_ZOOM) {
			player.screenMode = VideoView.VIDEO_LAYOUT_ORIGIN;
		} else {
			player.screenMode++;
		}
		if (player.videoView != null)
			player.videoView.setVideoLayout(player.screenMode, 0);
		return true;
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		final float startX = e1.getX();
		final float startY = e1.getY();
		int y = (int) e2.getRawY();
		Display disp = player.getWindowManager().getDefaultDisplay();
		int windowWidth = disp.getWidth();
		int windowHeight = disp.getHeight();

		// An upward drag gives a positive fraction: screen height 1080, start 800 and current 260
		// give 0.5. On a 1920-wide screen, only drags starting beyond 1536 or below 384 have any
		// effect.
		if (startX > windowWidth * 4.0 / 5)// 右侧滑动，调节音量
			onVolumeSlide((startY - y) / windowHeight);
		else if (startX < windowWidth / 5.0)// 左侧滑动，调节亮度
			onBrightnessSlide((startY - y) / windowHeight);
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	/**
	 * 滑动改变声音大小
	 * 
	 * @param percent
	 */
	private void onVolumeSlide(float percent) {
		// A value of -1 marks a new gesture. The current volume is captured once, and the volume
		// icon and overlay are shown.
		if (player.startVolume == -1) {
			player.startVolume = player.audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (player.startVolume < 0)
				player.startVolume = 0;

			player.gestureIcon
					.setImageResource(R.drawable.video_volumn_bg);
			player.overlay.setVisibility(View.VISIBLE);
		}

		// With max 15, start 5 and fraction 0.5, (int)7.5 = 7 plus 5 gives 12, which is then
		// clamped to 0..max. A full bar 200 wide then becomes 200*12/15 = 160.
		int index = (int) (percent * player.maxVolume) + player.startVolume;
		if (index > player.maxVolume)
			index = player.maxVolume;
		else if (index < 0)
			index = 0;

		// 变更声音
		player.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index,
				0);

		// 变更进度条
		ViewGroup.LayoutParams lp = player.gestureProgress.getLayoutParams();
		lp.width = player
				.findViewById(R.id.operation_full).getLayoutParams().width
				* index / player.maxVolume;
		player.gestureProgress.setLayoutParams(lp);
	}

	/**
	 * 滑动改变亮度
	 * 
	 * @param percent
	 */
	private void onBrightnessSlide(float percent) {
		// A negative window brightness means the window does not override the system level, so 0.5
		// is used as the start.
		if (player.startBrightness < 0) {
			player.startBrightness = player.getWindow().getAttributes().screenBrightness;
			if (player.startBrightness <= 0.00f)
				player.startBrightness = 0.50f;
			if (player.startBrightness < 0.01f)
				player.startBrightness = 0.01f;

			player.gestureIcon
					.setImageResource(R.drawable.video_brightness_bg);
			player.overlay.setVisibility(View.VISIBLE);
		}
		WindowManager.LayoutParams lpa = player.getWindow().getAttributes();
		// A start of 0.5 plus a fraction of 0.3 gives 0.8, and the result is clamped to 0.01..1.
		lpa.screenBrightness = player.startBrightness + percent;
		if (lpa.screenBrightness > 1.0f)
			lpa.screenBrightness = 1.0f;
		else if (lpa.screenBrightness < 0.01f)
			lpa.screenBrightness = 0.01f;
		player.getWindow().setAttributes(lpa);

		ViewGroup.LayoutParams lp = player.gestureProgress.getLayoutParams();
		lp.width = (int) (player
				.findViewById(R.id.operation_full).getLayoutParams().width * lpa.screenBrightness);
		player.gestureProgress.setLayoutParams(lp);
	}

}
