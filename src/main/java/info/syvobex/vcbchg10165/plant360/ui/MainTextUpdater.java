package info.syvobex.vcbchg10165.plant360.ui;

/**
 * Copies the activity's status message into the title; posted as a Runnable so it runs on whichever
 * thread owns the post.
 */
final class MainTextUpdater implements Runnable {
	final MainActivity activity;

	MainTextUpdater(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// The title view may not be bound yet, in which case nothing happens.
		if (activity.titleText != null) {
			activity.titleText.setText(activity.statusMessage);
		}
	}
}
