/*
 * Key listener for the main activity's dialogs that consumes the first Back press, so Back does
 * not close them.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class MainBackKeyListener implements DialogInterface.OnKeyListener {
	final MainActivity activity;

	MainBackKeyListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		// Only Back with repeat count 0 is swallowed; every other key event returns false.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			return true;
		} else {
			return false;
		}
	}
}
