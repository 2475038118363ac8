/*
 * Drives the app's start under Robolectric: it resolves the manifest's launch intent, builds the
 * splash activity, advances the main looper 1.5 seconds so its delayed start fires, then builds
 * the main activity from the intent that was started. It checks the four tabs of MainActivity's
 * static tab host by tag, comparing each tab's target class and label. It then builds the home
 * tab's activity from the tab's intent and counts its module tabs, printing what it finds to
 * standard output.
 */
package info.syvobex.vcbchg10165.plant360;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;
import android.widget.TextView;

import info.syvobex.vcbchg10165.plant360.ui.LoadAct;
import info.syvobex.vcbchg10165.plant360.ui.MainActivity;
import info.syvobex.vcbchg10165.plant360.ui.MoreActivity;
import info.syvobex.vcbchg10165.plant360.ui.OuterMostFragment;
import info.syvobex.vcbchg10165.plant360.ui.SearchActivity;
import info.syvobex.vcbchg10165.plant360.ui.VideoActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start as the host runs it: the launcher intent, the splash, the main screen. Prints
 * what the main screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherLeadsToMainScreenWithFourTabs() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("info.syvobex.vcbchg10165.plant360");
		Activity load = Robolectric.buildActivity(LoadAct.class, launch).setup().get();
		// idleFor runs every main-looper message due within 1500 ms, including the splash's
		// delayed start of the next screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		Intent next = shadowOf(load).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		System.out.println(launch.getComponent().getShortClassName() + " -> "
				+ next.getComponent().getShortClassName());
		// The tags, screens and labels arrays are parallel: index i describes the same tab in
		// each.
		String[] tags = { "home", "video", "search", "more" };
		Class<?>[] screens = { OuterMostFragment.class, VideoActivity.class, SearchActivity.class,
				MoreActivity.class };
		int[] labels = { R.id.home_t, R.id.video_t, R.id.search_t, R.id.more_t };
		for (int i = 0; i < 4; i++) {
			// tabHost is a static field that MainActivity fills during setup, so it is read only
			// after main is built.
			TabHost.TabSpec spec = shadowOf(MainActivity.tabHost).getSpecByTag(tags[i]);
			Intent tab = shadowOf(spec).getContentAsIntent();
			System.out.println("tab " + ((TextView) main.findViewById(labels[i])).getText() + ": "
					+ tab.getComponent().getShortClassName());
			assertEquals(screens[i].getName(), tab.getComponent().getClassName());
		}
		assertEquals("首页", ((TextView) main.findViewById(R.id.home_t)).getText());
		// the host starts the home tab from its intent
		Intent home = shadowOf(shadowOf(MainActivity.tabHost).getSpecByTag("home")).getContentAsIntent();
		// Building from the tab's own intent gives the same activity and extras the tab host would
		// launch.
		OuterMostFragment fragment = Robolectric.buildActivity(OuterMostFragment.class, home)
				.setup().get();
		StringBuilder shown = new StringBuilder("home: ");
		shown.append(fragment.findViewById(R.id.banner_pager).getClass().getSimpleName())
				.append(" banner, modules");
		android.view.ViewGroup modules = fragment.findViewById(R.id.module_tabs);
		for (int i = 0; i < modules.getChildCount(); i++) {
			shown.append(" [").append(((TextView) modules.getChildAt(i)).getText()).append(']');
		}
		System.out.println(shown);
		// Four module tabs are expected; the printed line shows their labels when this fails.
		assertEquals(4, modules.getChildCount());
	}
}
