/*
 * Dialog-like activity that shows ads from two sources in a paged grid and ignores the back key,
 * leaving the close button to dismiss it. onCreate replaces the default handler with
 * MaliadAdWallHandler, sizes the window to 80% of the screen width and 76% of its height with no
 * dimming, and starts MaliadAdLoadTask. That task fills itemList, using itemMap as scratch space
 * for each item, and then posts WallInitTask. dots and gridViews are not set in this class and
 * must be filled before onPageChanged or the handler's auto-paging runs.
 */
package info.syvobex.vcbchg10165.plant360.myad.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ads.model.AdItem;

import info.syvobex.vcbchg10165.plant360.R;
import info.syvobex.vcbchg10165.plant360.widget.JazzyViewPager;

import java.util.List;
import java.util.Map;

public class MaliadAdWall extends Activity {

	JazzyViewPager viewPager;

	List<AdItem> adList;
	LinearLayout dotContainer;
	ImageView dots[];
	GridView gridViews[];

	private Button closeButton;
	Handler handler = new Handler();

	List itemList;
	Map<String, Object> itemMap;

	// 屏蔽返回键

	@Override
	public void onBackPressed() {
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.adwall_maliad);
		// This replacement has to happen before the load task starts, because the task posts its
		// result runnables through wall.handler.
		handler = new MaliadAdWallHandler(this, getMainLooper());
			
		setFinishOnTouchOutside(false);// 点右侧阴影部分阴影不关闭
		// 调节弹出窗口大小
		// 取得屏幕大小
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = getWindow().getAttributes();
		// For example, a 1080×1920 display gives a window 864 wide and 1459 tall: 1920 × 0.76 =
		// 1459.2, and the int cast truncates it.
		p.height = (int) (display.getHeight() * 0.76);// 高度设置为屏幕的0.76
		p.width = (int) (display.getWidth() * 0.8);// 宽度设置为屏幕的0.8
		p.alpha = 1.0f;
		p.dimAmount = 0.0f; // 灰色渐变区域
		getWindow().setAttributes(p);

		closeButton = (Button) findViewById(R.id.adwall_close);
		closeButton.setOnClickListener(new MaliadCloseClickListener(this));

		viewPager = (JazzyViewPager) findViewById(R.id.viewPager);

		dotContainer = (LinearLayout) findViewById(R.id.llDots);
		
		new MaliadAdLoadTask(this, this, adList).execute();
		

	}

	void onPageChanged(int position) {
		for (int i = 0; i < dots.length; i++) {
			dots[i].setBackgroundResource(i == position ? R.drawable.dot_on : R.drawable.dot_off);
		}
	}

}
