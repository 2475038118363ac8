/*
 * Activity that shows AppConnect ads as a paged grid with page dots and a close button. onCreate
 * only wires up the views and starts AdInfoLoadTask. AdWallSetupRunnable fills dots, gridViews and
 * the pager adapter later, so those stay null until loading succeeds.
 */
package info.syvobex.vcbchg10165.plant360.myad.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import b.a.d.AdInfo;

import info.syvobex.vcbchg10165.plant360.R;
import info.syvobex.vcbchg10165.plant360.widget.JazzyViewPager;

import java.util.List;

public class AdWall extends Activity {
	
	
	
	private Button closeButton;

	JazzyViewPager viewPager;

	List<AdInfo> adList;
	LinearLayout dotContainer;
	ImageView dots[];
	GridView gridViews[];

	/**
	 * Created on the main thread when the activity is constructed, so runnables posted here by the
	 * background task run on the UI thread.
	 */
	final Handler handler = new Handler();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.adwall_maliad);
		closeButton = (Button) findViewById(R.id.adwall_close);
        closeButton.setOnClickListener(new AdWallCloseListener(this));
        viewPager = (JazzyViewPager) findViewById(R.id.viewPager);
        dotContainer = (LinearLayout) findViewById(R.id.llDots);
        // The task replaces the list it is given with the loaded one, so the value passed in is
        // not what gets displayed.
        new AdInfoLoadTask(this, this, adList).execute();
	}

	
}
