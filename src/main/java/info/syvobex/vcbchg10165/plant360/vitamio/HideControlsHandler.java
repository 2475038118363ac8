/*
 * Hides the player's gesture overlay for any message. VideoPlayer sends one 500 ms after each
 * finger lift.
 */
package info.syvobex.vcbchg10165.plant360.vitamio;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class HideControlsHandler extends Handler {

	final VideoPlayer player;

	HideControlsHandler(VideoPlayer player) {
		super();
		this.player = player;
	}

	@Override
	public final void handleMessage(Message msg) {
		player.overlay.setVisibility(View.GONE);
	}

}
