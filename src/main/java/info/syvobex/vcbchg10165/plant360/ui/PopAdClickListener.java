/*
 * Handles the popup ad's button: it dismisses the AdDialog, then reaches the main activity through
 * the handler to check whether a dialog should show.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.view.View;

import info.syvobex.vcbchg10165.plant360.myad.dialog.AdDialog;

final class PopAdClickListener implements View.OnClickListener 
{
	final MainAdHandler handler;
	final AdDialog dialog;
	

	PopAdClickListener(MainAdHandler handler, AdDialog dialog) {
		super();
		this.handler = handler;
		this.dialog = dialog;
	}


	@Override
	public void onClick(View v) {
		dialog.dismiss();
		handler.activity.checkDialogShow();
	}

}
