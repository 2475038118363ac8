package io.vov.vitamio;

import android.app.Activity;

/**
 * Stand-in for the video library's check of its native libraries. Playback goes to the
 * platform's own player here, so there is nothing to unpack.
 */
public class LibsChecker {

	public static boolean checkVitamioLibs(Activity activity) {
		return true;
	}
}
