package io.vov.vitamio.widget;

import android.content.Context;

/**
 * Stand-in for the video library's controller: the platform's own media controller.
 */
public class MediaController extends android.widget.MediaController {

	public MediaController(Context context) {
		super(context);
	}
}
