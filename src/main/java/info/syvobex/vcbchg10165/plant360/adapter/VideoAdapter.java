/*
 * Row adapter for videos: each row shows the video's title as its text and its imgUrl as its
 * thumbnail. All row building is inherited from RowAdapter.
 */
package info.syvobex.vcbchg10165.plant360.adapter;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;

import info.syvobex.vcbchg10165.plant360.model.VideoItem;

import java.util.List;

public class VideoAdapter extends RowAdapter<VideoItem> {

	public VideoAdapter(Activity activity, List<VideoItem> items, ImageLoader imageLoader) {
		super(activity, items, imageLoader);
	}

	@Override
	String getText(VideoItem item) {
		return item.getTitle();
	}

	@Override
	String getImgUrl(VideoItem item) {
		return item.getImgUrl();
	}
}
