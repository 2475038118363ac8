/*
 * Dialog key listener for the outer fragment's dialogs that consumes the first Back press, so Back
 * does not close them.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class FragmentBackKeyListener implements DialogInterface.OnKeyListener {
	final OuterMostFragment fragment;

	FragmentBackKeyListener(OuterMostFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		// Only a Back event with repeat count 0 returns true. Every other key event falls through
		// to the dialog's default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			return true;
		} else {
			return false;
		}
	}
}
