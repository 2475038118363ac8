/*
 * Video list screen. Module pages and the search screen pass in a ready list as "info"; a plain
 * start loads the video data file instead. The header is wired only on request. A row tap goes
 * through VideoItemClickListener to toVideoPlay, which hands the chosen video to the player.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import info.syvobex.vcbchg10165.plant360.R;
import info.syvobex.vcbchg10165.plant360.VideoApplication;
import info.syvobex.vcbchg10165.plant360.adapter.VideoAdapter;
import info.syvobex.vcbchg10165.plant360.data.ContentLoader;
import info.syvobex.vcbchg10165.plant360.model.VideoItem;
import info.syvobex.vcbchg10165.plant360.vitamio.VideoPlayer;

import java.util.List;

/**
 * Lists the videos of the "info" extra, or without it those of the video data file; the header
 * shows only when the "visible" extra is true.
 */
public class VideoActivity extends BaseActivity {

	static final String TAG = VideoActivity.class.getSimpleName();
	/**
	 * Data file name, also read by SearchActivity for its search.
	 */
	static final String VIDEO_DATA = "video.dat";

	List<VideoItem> videos;
	ListView videoList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_list);
		// Null when no "info" extra was given, which selects the fallback below.
		videos = (List<VideoItem>) getIntent().getSerializableExtra("info");
		if (videos == null) {
			videos = ContentLoader.getVideos(this, VIDEO_DATA);
		}
		// Unless "visible" is true, the header keeps its layout state, and no title or back
		// handler is set.
		if (getIntent().getBooleanExtra("visible", false)) {
			findViewById(R.id.video_header).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.video_header_text)).setText(getIntent()
					.getStringExtra("title"));
			findViewById(R.id.btn_video_back).setOnClickListener(new VideoFinishListener(this));
		}
		videoList = (ListView) findViewById(R.id.video_list);
		// The adapter shares this same list, so list positions are indices into videos.
		videoList.setAdapter(new VideoAdapter(this, videos,
				((VideoApplication) getApplication()).getImageLoader()));
		videoList.setOnItemClickListener(new VideoItemClickListener(this));
	}

	void toVideoPlay(int pos) {
		Intent intent = new Intent(this, VideoPlayer.class);
		// Sends one video record, at that shared index, to the player as "info".
		intent.putExtra("info", videos.get(pos));
		startActivity(intent);
	}
}
