/*
 * Builds VideoPlayer from a VideoItem with two URLs and checks which URL is played, how double
 * taps cycle the video layout, and how VideoView's buffering callbacks drive the progress bar,
 * playback and the buffer percent text. VideoView posts buffering start after setVideoPath and
 * sends buffering end from onPrepared, where it also registers itself for buffering updates.
 */
package info.syvobex.vcbchg10165.plant360.vitamio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import info.syvobex.vcbchg10165.plant360.model.VideoItem;
import io.vov.vitamio.widget.VideoView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

	private static VideoPlayer play(String primary, String secondary) {
		VideoItem v = new VideoItem();
		v.setVideoUrl(primary);
		v.setVideoUrl2(secondary);
		return Robolectric.buildActivity(VideoPlayer.class, new Intent(
				RuntimeEnvironment.getApplication(), VideoPlayer.class).putExtra("info", v)).setup().get();
	}

	@Test
	public void playsPrimaryElseSecondaryElseError() {
		assertEquals("http://v/1.mp4", shadowOf(play("http://v/1.mp4", "http://v/2.mp4").videoView)
				.getVideoPath());
		assertEquals("http://v/2.mp4", shadowOf(play("", "http://v/2.mp4").videoView).getVideoPath());
		assertNull(ShadowToast.getLatestToast());
		VideoPlayer none = play(null, "");
		assertNull(none.videoView);
		assertEquals("error", ShadowToast.getTextOfLatestToast());
		// Touches on a player with no video view, followed by a one-second idle, must run without
		// throwing.
		none.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
		none.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 50, 50, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void doubleTapCyclesLayout() {
		VideoPlayer p = play("http://v/1.mp4", null);
		int[] modes = { VideoView.VIDEO_LAYOUT_ORIGIN, VideoView.VIDEO_LAYOUT_SCALE,
				VideoView.VIDEO_LAYOUT_STRETCH, VideoView.VIDEO_LAYOUT_ZOOM };
		for (int i = 0; i < 4; i++) {
			// Two taps 100 ms apart, for example downs at 1000 and 1100 for i = 0; each pair moves
			// screenMode on by one layout.
			for (long t = 1000 * (i + 1), d = t; d <= t + 100; d += 100) {
				p.onTouchEvent(MotionEvent.obtain(d, d, MotionEvent.ACTION_DOWN, 50, 50, 0));
				p.onTouchEvent(MotionEvent.obtain(d, d + 10, MotionEvent.ACTION_UP, 50, 50, 0));
			}
			assertEquals(modes[i], p.screenMode);
			// setVideoLayout gives WRAP_CONTENT only for ORIGIN and MATCH_PARENT for the other
			// three layouts.
			assertEquals(i == 0 ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
					p.videoView.getLayoutParams().width);
		}
	}

	@Test
	public void bufferingPausesThenFirstEndStartsPlaybackOnce() {
		VideoPlayer p = play("http://v/1.mp4", null);
		ShadowVideoView v = shadowOf(p.videoView);
		// Idling runs the posted buffering start, which must leave the video paused and the
		// progress bar shown.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ShadowVideoView.PAUSE, v.getCurrentVideoState());
		assertEquals(View.VISIBLE, p.progressBar.getVisibility());
		// Preparing twice must leave the same result: playing, with the bar gone.
		for (int i = 0; i < 2; i++) {
			v.getOnPreparedListener().onPrepared(new MediaPlayer());
			assertTrue(p.videoView.isPlaying());
			assertEquals(View.GONE, p.progressBar.getVisibility());
		}
	}

	@Test
	public void bufferPercentShows() {
		VideoPlayer p = play("http://v/1.mp4", null);
		MediaPlayer mp = new MediaPlayer();
		shadowOf(p.videoView).getOnPreparedListener().onPrepared(mp);
		// onPrepared registered the VideoView in mp's private listener field; calling that
		// listener with 42 must reach the text as "42%".
		ReflectionHelpers.<MediaPlayer.OnBufferingUpdateListener>getField(mp,
				"mOnBufferingUpdateListener").onBufferingUpdate(mp, 42);
		assertEquals("42%", p.bufferPercentText.getText().toString());
	}
}
