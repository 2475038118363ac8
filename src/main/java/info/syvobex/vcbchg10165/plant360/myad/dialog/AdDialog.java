/*
 * Dialog without a title bar that stacks the given ad view above a button labelled as close. No
 * click handler is set here; callers fetch the button with getButton and attach their own.
 */
package info.syvobex.vcbchg10165.plant360.myad.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Shows the pop-up ad's view above a close button.
 */
public class AdDialog extends Dialog {

	private final Button button;

	public AdDialog(Activity activity, LinearLayout adView) {
		super(activity);
		// Window features must be requested before any content is set, so this call has to stay
		// ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(adView);
		button = new Button(activity);
		button.setText("关闭");
		layout.addView(button);
		setContentView(layout);
	}

	public Button getButton() {
		return button;
	}
}
