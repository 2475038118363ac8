/*
 * Search screen whose button is handled by SearchClickListener, which calls search with the typed
 * text. search reloads the whole video data file on every call. It keeps the videos whose title
 * contains the text, in file order.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import info.syvobex.vcbchg10165.plant360.R;
import info.syvobex.vcbchg10165.plant360.data.ContentLoader;
import info.syvobex.vcbchg10165.plant360.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the titles of the video data file.
 */
public class SearchActivity extends Activity {

	EditText searchText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		searchText = (EditText) findViewById(R.id.search_text);
		findViewById(R.id.search_btn).setOnClickListener(new SearchClickListener(this));
	}

	List<VideoItem> search(String text) {
		List<VideoItem> found = new ArrayList<VideoItem>();
		for (VideoItem video : ContentLoader.getVideos(this, VideoActivity.VIDEO_DATA)) {
			// String.contains is a case-sensitive substring match: "Rose" does not find "rose
			// garden".
			if (video.getTitle().contains(text)) {
				found.add(video);
			}
		}
		return found;
	}
}
