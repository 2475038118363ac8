/*
 * Base for the app's activities. It opens the "sharefreFile" preferences in private mode (0) in
 * onCreate, so subclasses can read preferences only after calling super.onCreate.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;

public class BaseActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = getSharedPreferences("sharefreFile", 0);
	}
	

	
	protected SharedPreferences preferences;
	
	/**
	 * Built at field initialization and handed this activity.
	 */
	DialogInterface.OnKeyListener keyListener = new BaseBackKeyListener(this);
}
