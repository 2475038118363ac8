/*
 * Covers the main screen's pop-up ad and the video list's ad gate. The ads helper stores the
 * on/off switch and the credit count through the saved settings. With ads on, the main screen
 * queues messages 1000 and 1001 and shows at most two dialogs. The video list plays an item when
 * its marker file exists or a credit is available, spending the credit and creating the marker;
 * otherwise it shows an alert whose positive button opens the ad wall.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import com.ads.config.AdSettings;
import com.ads.config.FilePathUtil;

import info.syvobex.vcbchg10165.plant360.myad.dialog.AdDialog;
import info.syvobex.vcbchg10165.plant360.myad.ui.AdWall;
import info.syvobex.vcbchg10165.plant360.vitamio.VideoPlayer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's pop-up ad and the video list's ad gate. */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {
	final Context ctx = RuntimeEnvironment.getApplication();

	private void ads(int open, int credits) {
		AdSettings.activeOpen = open;
		AdSettings.installApkDialogNum = credits;
		// Saving makes the values the ones later screens load.
		AdSettings.saveSettings(ctx);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void popUpAtMostTwiceWithAdsOnNoneWithAdsOff() {
		ads(0, 0);
		// Only create is run, so the check sees exactly what onCreate queued.
		MainActivity off = Robolectric.buildActivity(MainActivity.class).create().get();
		assertFalse(off.handler.hasMessages(1000) || off.handler.hasMessages(1001));
		idle();
		assertNull(ShadowDialog.getLatestDialog());
		ads(1, 0);
		MainActivity on = Robolectric.buildActivity(MainActivity.class).create().get();
		assertTrue(on.handler.hasMessages(1000) && on.handler.hasMessages(1001));
		idle();
		AdDialog first = (AdDialog) ShadowDialog.getLatestDialog();
		assertTrue(first.isShowing());
		// Clicking the first dialog's button dismisses it; idling then shows the second.
		first.getButton().performClick();
		idle();
		AdDialog second = (AdDialog) ShadowDialog.getLatestDialog();
		assertFalse(first.isShowing());
		assertTrue(second != first && second.isShowing());
		second.getButton().performClick();
		idle();
		// After the second click no third dialog appears.
		assertSame(second, ShadowDialog.getLatestDialog());
		assertFalse(second.isShowing());
	}

	private static String started(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void videoGatePlaysWithMarkerOrCreditElseOffersAdWall() throws Exception {
		ads(1, 0);
		VideoActivity list = Robolectric.buildActivity(VideoActivity.class).setup().get();
		// Each video has a marker named by its id plus ".dat" under the app's ad path.
		File[] markers = new File[3];
		for (int i = 0; i < 3; i++) {
			markers[i] = new File(FilePathUtil.resolveAdPath(ctx, ctx.getPackageName(),
					list.videos.get(i).getId() + ".dat"));
		}
		// With a marker present, the first video plays even with zero credits.
		markers[0].createNewFile();
		list.videoList.performItemClick(null, 0, 0);
		assertEquals(VideoPlayer.class.getName(), started(list));
		ads(1, 1);
		// Without a marker, one credit lets the second video play.
		list.videoList.performItemClick(null, 1, 1);
		assertEquals(VideoPlayer.class.getName(), started(list));
		assertTrue(markers[1].exists());
		// Setting 9 then reloading shows the stored credit count is now 0, so the credit was spent
		// and saved.
		AdSettings.installApkDialogNum = 9;
		AdSettings.loadSettings(ctx);
		assertEquals(0, AdSettings.installApkDialogNum);
		// No marker and no credit: nothing starts and no marker is created.
		list.videoList.performItemClick(null, 2, 2);
		assertNull(shadowOf(list).getNextStartedActivity());
		assertFalse(markers[2].exists());
		// Accepting the alert opens the ad wall.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(AdWall.class.getName(), started(list));
	}
}
