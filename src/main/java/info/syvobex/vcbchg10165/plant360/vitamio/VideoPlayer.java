/*
 * Landscape Vitamio player for the VideoItem in the "info" extra. onCreate picks the first
 * non-empty of its two URLs, binds the views, and attaches PlaybackInfoListener and this
 * activity's buffering callback. Touches go through GestureListener for layout, volume and
 * brightness. The package-private fields are the state those listener classes read and change,
 * including the start values that are reset on each finger lift.
 */
package info.syvobex.vcbchg10165.plant360.vitamio;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import info.syvobex.vcbchg10165.plant360.R;
import info.syvobex.vcbchg10165.plant360.model.VideoItem;
import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

public class VideoPlayer extends Activity implements
		MediaPlayer.OnBufferingUpdateListener {
	VideoView videoView;
	View overlay;
	ImageView gestureIcon;
	ImageView gestureProgress;
	// 缓冲条
	ProgressBar progressBar;
	// 下载速度
	TextView speedText;
	private String videoPath;
	// 百分比
	TextView bufferPercentText;
	private GestureDetector gestureDetector;
	AudioManager audioManager;
	boolean buffering;
	/**
	 * A value of -1 means no volume slide is in progress. GestureListener sets it on the first
	 * scroll, and onTouchEvent resets it.
	 */
	int startVolume = -1;
	int maxVolume;
	/**
	 * A negative value means no brightness slide is in progress. It is reset on finger lift, like
	 * startVolume.
	 */
	float startBrightness = -1.0f;
	/**
	 * Makes the first buffering end call start() before resume().
	 */
	boolean startPending = true;
	/**
	 * The initial layout mode that double taps step through.
	 */
	int screenMode = VideoView.VIDEO_LAYOUT_ZOOM;

	private VideoItem videoInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 固定横屏
		super.onCreate(savedInstanceState);
		// When the Vitamio library check fails, the method returns before any layout or views are
		// set.
		if (!LibsChecker.checkVitamioLibs(this))
			return;
		setContentView(R.layout.activity_video);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		videoInfo = (VideoItem) getIntent().getSerializableExtra("info");
		boolean hasVideoUrl = false;
		boolean hasVideoUrl2 = false;
		// An empty URL counts the same as a null one, and the first URL wins when both are set.
		if (videoInfo.getVideoUrl() != null && !videoInfo.getVideoUrl().equals(""))
			hasVideoUrl = true;
		if (videoInfo.getVideoUrl2() != null && !videoInfo.getVideoUrl2().equals(""))
			hasVideoUrl2 = true;
		if (hasVideoUrl) {
			videoPath = videoInfo.getVideoUrl();
		} else if (hasVideoUrl2) {
			videoPath = videoInfo.getVideoUrl2();
		}

		// When neither path is set, only a toast is shown and nothing plays. The views and the
		// gesture detector stay null, and touches are left to the activity.
		if (!hasVideoUrl2 && !hasVideoUrl) {
			Toast.makeText(this, "error", 3000).show();
		} else {
			System.out.println("*********path=" + videoPath);

			videoView = (VideoView) findViewById(R.id.videoview);
			progressBar = (ProgressBar) this.findViewById(R.id.probar);

			speedText = (TextView) this.findViewById(R.id.download_rate);

			bufferPercentText = (TextView) this
					.findViewById(R.id.tv_percent_background);
			overlay = findViewById(R.id.layout_overlay);
			gestureIcon = (ImageView) findViewById(R.id.operation_icon);
			gestureProgress = (ImageView) findViewById(R.id.operation_bg);

			videoView.setVideoPath(videoPath);
			videoView.setVideoQuality(MediaPlayer.VIDEOQUALITY_HIGH);
			videoView.setMediaController(new MediaController(this));

			gestureDetector = new GestureDetector(this,
					new GestureListener(this));

			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			maxVolume = audioManager
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

			videoView.setOnInfoListener(new PlaybackInfoListener(this));
			videoView.setOnBufferingUpdateListener(this);

		}

	}

	private Handler hideHandler = new HideControlsHandler(this);

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (gestureDetector == null)
			return super.onTouchEvent(event);
		if (gestureDetector.onTouchEvent(event))
			return true;
		// This is reached only when the detector did not consume the event. On lift, it clears
		// both start values so the next slide re-reads the current level. It also restarts the 500
		// ms overlay hide by dropping any pending message first.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_UP:
			startVolume = -1;
			startBrightness = -1;
			hideHandler.removeMessages(0);
			hideHandler.sendEmptyMessageDelayed(0, 500);
			break;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		bufferPercentText.setText(percent + "%");
	}

	DialogInterface.OnKeyListener keyListener = new KeyDismissListener(
			this);

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// A configuration change sets the layout to VIDEO_LAYOUT_SCALE without updating
		// screenMode, so the next double tap steps from the earlier mode.
		if (videoView != null)
			videoView.setVideoLayout(VideoView.VIDEO_LAYOUT_SCALE, 0);
		super.onConfigurationChanged(newConfig);
	}

}
