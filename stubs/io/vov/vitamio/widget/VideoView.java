package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import io.vov.vitamio.MediaPlayer;

/**
 * Stand-in for the video library's view on top of the platform's VideoView, which plays the
 * path. Buffering starts when a path is opened and ends once the platform player is prepared;
 * its buffering percentages are passed on. resume() goes on playing after a pause, without
 * opening the path again.
 */
public class VideoView extends android.widget.VideoView implements
		android.media.MediaPlayer.OnPreparedListener,
		android.media.MediaPlayer.OnBufferingUpdateListener {

	public static final int VIDEO_LAYOUT_ORIGIN = 0;
	public static final int VIDEO_LAYOUT_SCALE = 1;
	public static final int VIDEO_LAYOUT_STRETCH = 2;
	public static final int VIDEO_LAYOUT_ZOOM = 3;

	private MediaPlayer.OnInfoListener infoListener;
	private MediaPlayer.OnBufferingUpdateListener bufferingListener;

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnPreparedListener(this);
	}

	@Override
	public void setVideoPath(String path) {
		super.setVideoPath(path);
		post(new Runnable() {
			@Override
			public void run() {
				info(MediaPlayer.MEDIA_INFO_BUFFERING_START);
			}
		});
	}

	/**
	 * This stub ignores the quality, unlike the library's view, which passes it to its player.
	 */
	public void setVideoQuality(int quality) {
	}

	public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
		infoListener = listener;
	}

	public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
		bufferingListener = listener;
	}

	/**
	 * ORIGIN keeps the video's own size; the other layouts fill the parent.
	 */
	public void setVideoLayout(int layout, float aspectRatio) {
		ViewGroup.LayoutParams params = getLayoutParams();
		if (params != null) {
			params.width = params.height = layout == VIDEO_LAYOUT_ORIGIN
					? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
			setLayoutParams(params);
		}
	}

	@Override
	public void resume() {
		start();
	}

	@Override
	public void onPrepared(android.media.MediaPlayer mp) {
		mp.setOnBufferingUpdateListener(this);
		info(MediaPlayer.MEDIA_INFO_BUFFERING_END);
	}

	@Override
	public void onBufferingUpdate(android.media.MediaPlayer mp, int percent) {
		if (bufferingListener != null) {
			bufferingListener.onBufferingUpdate(null, percent);
		}
	}

	/**
	 * Listeners get null for the player in this stub, unlike the library's view, which passes its
	 * own.
	 */
	private void info(int what) {
		if (infoListener != null) {
			infoListener.onInfo(null, what, 0);
		}
	}
}
