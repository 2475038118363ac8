/*
 * Shows a grid of images passed as a serialized list in the "info" extra, drawn by ImgAdapter with
 * the application's image loader. Taps go to ImgItemClickListener. Like the article screen, it
 * schedules an ad launch on its own Timer once more than a day has passed since "isdiyinstall",
 * and cancels that timer in onDestroy.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import info.syvobex.vcbchg10165.plant360.R;
import info.syvobex.vcbchg10165.plant360.VideoApplication;
import info.syvobex.vcbchg10165.plant360.model.ImageItem;
import info.syvobex.vcbchg10165.plant360.adapter.ImgAdapter;
import info.syvobex.vcbchg10165.plant360.myad.launch.AdLauncher;

import java.util.List;
import java.util.Timer;

	public class ImgAct extends BaseActivity {
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_mainpic);
		timer = new Timer();
		// Read from the preferences opened by BaseActivity.onCreate, so this must come after the
		// super call; a missing value reads as 0 and passes the check.
		long isDiyInstallationTime = preferences.getLong("isdiyinstall", 0);
		// more than a day since the stored time
		if (System.currentTimeMillis() - isDiyInstallationTime > 24 * 60 * 60
				* 1000) {
			AdLauncher.scheduleLaunch(this, timer);
		}
		app = (VideoApplication) this.getApplication();
		// Only the header's visibility depends on the extra; the back button gets its listener
		// either way.
		if (this.getIntent().getBooleanExtra("visible", false)) {
			this.findViewById(R.id.pic_header).setVisibility(View.VISIBLE);
		}
		this.findViewById(R.id.btn_pic_back).setOnClickListener(
				new ImgFinishListener(this));
		images = (List<ImageItem>) this.getIntent().getSerializableExtra(
				"info");
		gridView = (GridView) findViewById(R.id.grid_pic);
		ImgAdapter adapter = new ImgAdapter(this, images, app.getImageLoader());
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ImgItemClickListener(this));
	}

	List<ImageItem> images;
	private GridView gridView;
	private VideoApplication app;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The timer is always created in onCreate, so it is non-null here.
		timer.cancel();
	}
	private Timer timer;
}
