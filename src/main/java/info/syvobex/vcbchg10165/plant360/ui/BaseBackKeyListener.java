/*
 * Dialog key listener that consumes the first Back press, so Back alone does not close a dialog
 * that uses it.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BaseBackKeyListener implements DialogInterface.OnKeyListener {
	final BaseActivity activity;

	BaseBackKeyListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		// Only a Back event with repeat count 0 is consumed. Any other key, or a repeated Back,
		// returns false and goes to the dialog's normal handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			return true;
		} else {
			return false;
		}
	}
}
