/*
 * Exercises helper code under Robolectric: resolving paths against a base directory, fetching a
 * URL into one string, checking installed packages and listing launchable apps through the
 * launcher adapter, and deriving the app's domain from its package name. The fetch test runs a
 * local HTTP server on a port the system picks. The domain test clears the static cached domain
 * first, because once derived it is returned for later calls.
 */
package com.android.common.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.android.launch.LauncherAdapter;
import com.android.common.util.HttpFetcher;
import com.android.common.util.PathUtil;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The helper library: paths, fetching, packages, the app's domain, the launcher list. */
@RunWith(RobolectricTestRunner.class)
public class CommonLibraryTest {

	@Test
	public void pathUtilResolvesAndFindsParent() {
		String d = "/data/files";
		// The leading space in the relative part is trimmed before joining.
		assertEquals("/data/files/ad/x.apk", PathUtil.resolve(d, " ad/x.apk"));
		assertEquals("/data/files/ad/x.apk", PathUtil.resolve(d + "/", "ad/x.apk"));
		// A "./" prefix and a trailing slash on the base both collapse, so every form gives one
		// separator.
		assertEquals("/data/files/x.apk", PathUtil.resolve(d, "./x.apk"));
		assertEquals("/data/files/x.apk", PathUtil.resolve(d + "/", "./x.apk"));
		// A leading slash is still taken under the base directory, not the filesystem root.
		assertEquals("/data/files/x.apk", PathUtil.resolve(d, "/x.apk"));
		// A path already under the base comes back unchanged rather than being nested twice.
		assertEquals("/data/files/x.apk", PathUtil.resolve(d, "/data/files/x.apk"));
		// Each "../" drops one segment of the base: "a/b/c" goes to "a/b", then "a", giving
		// "a/x.png".
		assertEquals("a/x.png", PathUtil.resolve("a/b/c", "../../x.png"));
		assertEquals("/data/x.apk", PathUtil.resolve(d + "/", "../x.apk"));
		// A null relative part yields the base itself.
		assertEquals(d, PathUtil.resolve(d, null));
		assertEquals("/data", PathUtil.getParent(d));
		// A name with no slash is returned as its own parent, while an empty string gives null.
		assertEquals("x", PathUtil.getParent("x"));
		assertNull(PathUtil.getParent(""));
	}

	@Test
	public void httpFetcherJoinsBodyLinesAndGivesEmptyOnFailure() throws Exception {
		// Port 0 lets the system choose a free port, which is read back to build the URL.
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.createContext("/", x -> {
			// The body mixes CRLF and LF line ends; fetch drops both, so the three lines join with
			// no separator.
			byte[] b = "蕨类\r\n苔藓\nend".getBytes("UTF-8");
			x.sendResponseHeaders(200, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		s.start();
		String url = "http://127.0.0.1:" + s.getAddress().getPort() + "/list";
		try {
			assertEquals("蕨类苔藓end", HttpFetcher.fetch(url));
		} finally {
			s.stop(0);
		}
		// Once the server is stopped, the fetch fails and yields an empty string instead of
		// throwing.
		assertEquals("", HttpFetcher.fetch(url));
	}

	@Test
	public void installedLaunchableAppIsFoundAndListed() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		// Before the shadow package manager knows the package, it counts as not installed.
		assertFalse(DeviceInfo.isPackageInstalled(a, "com.example.fern"));
		ShadowPackageManager pm = shadowOf(a.getPackageManager());
		ComponentName c = new ComponentName("com.example.fern", "com.example.fern.Main");
		pm.addActivityIfNotPresent(c).nonLocalizedLabel = "蕨类图鉴";
		// A MAIN action with a LAUNCHER category makes the activity launchable, which is what puts
		// it in the adapter's list.
		IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
		f.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(c, f);
		assertTrue(DeviceInfo.isPackageInstalled(a, "com.example.fern"));
		LauncherAdapter adapter = new LauncherAdapter(a);
		List<String> labels = new ArrayList<>();
		// Builds each row and reads its second child, the label TextView, collecting every label.
		for (int i = 0; i < adapter.getCount(); i++)
			labels.add(((TextView) ((ViewGroup) adapter.getView(i, null, null)).getChildAt(1)).getText()
					.toString());
		// The collected labels serve as the failure message so a miss shows what was listed.
		assertTrue(labels.toString(), labels.contains("蕨类图鉴"));
	}

	@Test
	public void appDomainIsTheSecondLastPackagePartAndKept() {
		// Clearing the static cache forces the next call to derive the domain from the real
		// package "info.syvobex.vcbchg10165.plant360", whose second-last part is "vcbchg10165".
		AppInfo.domain = null;
		Context app = RuntimeEnvironment.getApplication();
		assertEquals("vcbchg10165", AppInfo.getDomain(app));
		// A context reporting a different package still gets the cached value, showing the first
		// result is kept.
		assertEquals("vcbchg10165", AppInfo.getDomain(new ContextWrapper(app) {
			@Override
			public String getPackageName() {
				return "com.example.fern";
			}
		}));
	}
}
