/*
 * Click handler for the search button. It trims the typed text and hands off to
 * SearchEmptyClickListener when the text is empty or nothing matches. Otherwise it opens the video
 * list with the matches, the text as header title and the header shown.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.content.Intent;
import android.view.View;

import info.syvobex.vcbchg10165.plant360.model.VideoItem;

import java.io.Serializable;
import java.util.List;

/**
 * Shows the videos found for the text, or the no-results message.
 */
final class SearchClickListener implements View.OnClickListener {
	final SearchActivity activity;

	SearchClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String text = activity.searchText.getText().toString().trim();
		List<VideoItem> found;
		// Short-circuit order matters: search runs only for non-empty text, and found is assigned
		// only on that path, so it is read only after the if.
		if (text.length() == 0 || (found = activity.search(text)).isEmpty()) {
			new SearchEmptyClickListener(activity).onClick(v);
			return;
		}
		Intent intent = new Intent(activity, VideoActivity.class);
		intent.putExtra("info", (Serializable) found);
		intent.putExtra("title", text);
		intent.putExtra("visible", true);
		activity.startActivity(intent);
	}
}
