/*
 * Sets up the process-wide image loader once, when the application starts. Its display options
 * show a placeholder while loading, for an empty URI and on failure, and cache images in memory
 * and on disk. Screens then fetch both the loader and the options from here.
 */
package info.syvobex.vcbchg10165.plant360;

import android.app.Application;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class VideoApplication extends Application {

	private DisplayImageOptions displayOptions;

	@Override
	public void onCreate() {
		super.onCreate();
		// 图片加载中和加载失败时显示占位图
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.placeholder)
				.showImageForEmptyUri(R.drawable.placeholder)
				.showImageOnFail(R.drawable.placeholder).cacheInMemory(true)
				.cacheOnDisk(true).build();
		// These options become the loader's defaults, so any displayImage call without its own
		// options gets the placeholder and the caching.
		ImageLoader.getInstance().init(
				new ImageLoaderConfiguration.Builder(this)
						.defaultDisplayImageOptions(displayOptions).build());
	}

	public ImageLoader getImageLoader() {
		// Returns the library's singleton, which is the same instance that onCreate initialised.
		return ImageLoader.getInstance();
	}

	public DisplayImageOptions getDisplayOptions() {
		return displayOptions;
	}
}
