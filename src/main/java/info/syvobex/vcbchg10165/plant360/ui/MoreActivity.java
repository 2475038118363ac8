/*
 * Lists entries read from the "app.dat" file through ContentLoader in a ListView drawn by
 * MoreAdapter with the application's image loader. The file is read twice: getModuleItems feeds
 * the adapter, and getMoreModules is only used to log a size. An overlay inflated from
 * R.layout.almost with no parent starts hidden and gets a click listener, and row taps go to
 * MoreItemClickListener.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import info.syvobex.vcbchg10165.plant360.R;
import info.syvobex.vcbchg10165.plant360.VideoApplication;
import info.syvobex.vcbchg10165.plant360.model.AppItem;
import info.syvobex.vcbchg10165.plant360.adapter.MoreAdapter;
import info.syvobex.vcbchg10165.plant360.data.ContentLoader;

import java.util.List;

public class MoreActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_more);
		app = (VideoApplication) this.getApplication();
		listView = (ListView) findViewById(R.id.more_list);
		items = ContentLoader.getModuleItems(this,
				"app.dat");
		apps = ContentLoader.getMoreModules(this,
				"app.dat");
		// Only the size of the second read is printed; that list is not used elsewhere here.
		System.out.println("list.size()____--------------------" + apps.size());
		adapter = new MoreAdapter(items, this, app.getImageLoader());
		overlay = this.getLayoutInflater().inflate(R.layout.almost, null);
		listView.setAdapter(adapter);
		// Hidden at creation; MoreDisclaimerClickListener receives the activity and can reach the
		// overlay through its field.
		overlay.setVisibility(View.GONE);
		overlay.setOnClickListener(new MoreDisclaimerClickListener(this));
		listView.setOnItemClickListener(new MoreItemClickListener(this));
	}

	private ListView listView;
	List<AppItem> items;
	List apps;
	private BaseAdapter adapter;
	private VideoApplication app;
	View overlay;
}
