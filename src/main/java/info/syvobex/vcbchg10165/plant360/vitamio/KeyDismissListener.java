/*
 * Dialog key listener that reports only the first press of the back key as handled. Repeats and
 * other keys are left to the dialog.
 */
package info.syvobex.vcbchg10165.plant360.vitamio;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class KeyDismissListener implements DialogInterface.OnKeyListener {

	final VideoPlayer player;

	KeyDismissListener(VideoPlayer player) {
		super();
		this.player = player;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
	}

}
