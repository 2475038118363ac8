/*
 * Splash screen that shows the splash drawable as a bare full-screen view. It posts
 * LoadMessageRunnable on a LoadHandler to run after 1.5 seconds, and onDestroy clears anything
 * still pending on that handler.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import info.syvobex.vcbchg10165.plant360.R;

public class LoadAct extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new LoadHandler(this);
		// The runnable is given the handler as well as the activity, so it can post or send
		// through it.
		handler.postDelayed(new LoadMessageRunnable(this, handler), 1500L);
		View view = new View(this);
		view.setBackgroundResource(R.drawable.splash);
		setContentView(view);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Back during the splash must not open the main screen later.
		handler.removeCallbacksAndMessages(null);
	}

	private Handler handler;

	
}
