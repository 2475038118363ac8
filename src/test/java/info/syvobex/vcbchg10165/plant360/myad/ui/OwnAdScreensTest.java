/*
 * Tests the app's own ad screens under Robolectric. Before each test it empties the settings'
 * screen ads and the ad SDK's list, both static and shared across tests, and marks external
 * storage as mounted. The wall tests fill those lists, build the wall, then wait on the serial
 * AsyncTask executor so the load task and what it posted to the main looper have run. Other tests
 * cover the launcher timer, the tap that records a package and starts the download service, the
 * service's download and install notification, and the package-added receiver that updates
 * credits, the install marker and the main timer.
 */
package info.syvobex.vcbchg10165.plant360.myad.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import b.a.d.AdInfo;
import b.a.d.AppConnect;

import com.ads.config.AdSettings;
import com.ads.model.AdItem;
import com.sun.net.httpserver.HttpServer;

import info.syvobex.vcbchg10165.plant360.R;
import info.syvobex.vcbchg10165.plant360.data.InternalFileReader;
import info.syvobex.vcbchg10165.plant360.myad.launch.AdLauncher;
import info.syvobex.vcbchg10165.plant360.myad.recever.AppReceiver;
import info.syvobex.vcbchg10165.plant360.myad.service.UpdateService;
import info.syvobex.vcbchg10165.plant360.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The own ad screens: launcher, the two walls, APK download, install receiver. */
@RunWith(RobolectricTestRunner.class)
public class OwnAdScreensTest {
	final Application ctx = RuntimeEnvironment.getApplication();

	@Before
	public void noAds() {
		// These lists outlive a single test, so leftovers from earlier tests would change page
		// counts.
		AdSettings.getScreenAds(ctx).clear();
		AppConnect.getInstance(ctx).getAdInfoList().clear();
		// Mounted storage is needed for the download service to write under the external Download
		// directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Polls the condition for up to five seconds, idling the main looper on each turn so posted
	 * work runs; the assertion fails the test on timeout.
	 */
	private static void await(BooleanSupplier done) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(10)) {
			assertTrue(System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Waits for the wall's load task (serial AsyncTask executor) and what it posted. */
	private static void settle() throws InterruptedException {
		// A no-op queued on the serial executor runs only after the wall's load task ends, so
		// counting down proves the task finished; the idle afterwards delivers what it posted.
		CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		assertTrue(done.await(5, TimeUnit.SECONDS));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Own ads are added before SDK ads and named own0, own1, …, with packages own.ad0, own.ad1, …;
	 * SDK ads are named sdk0, sdk1, ….
	 */
	private MaliadAdWall maliadWall(int own, int sdk) throws InterruptedException {
		for (int i = 0; i < own; i++) {
			AdSettings.getScreenAds(ctx).add(new AdItem("own" + i, null, "http://127.0.0.1:1/a.apk", "own.ad" + i));
		}
		for (int i = 0; i < sdk; i++) {
			AppConnect.getInstance(ctx).getAdInfoList().add(new AdInfo("sdk" + i, "sdk" + i, null));
		}
		MaliadAdWall wall = Robolectric.buildActivity(MaliadAdWall.class).setup().get();
		settle();
		return wall;
	}

	private static TextView entry(GridView page, int i) {
		// Builds the adapter's view for item i and returns its label TextView.
		return page.getAdapter().getView(i, null, page).findViewById(R.id.item_text);
	}

	/**
	 * Reads each dot's background resource as "1" for on, "0" for off and "?" otherwise, so "10"
	 * means the first of two dots is lit.
	 */
	private static String lit(ImageView[] dots) {
		String s = "";
		for (ImageView dot : dots) {
			int res = shadowOf(dot.getBackground()).getCreatedFromResId();
			s += res == R.drawable.dot_on ? "1" : res == R.drawable.dot_off ? "0" : "?";
		}
		return s;
	}

	@Test
	public void launcherStartsOwnWallUnlessTimerCancelled() throws Exception {
		// Quick shrinks any requested delay to 50 ms so the launch fires within the test's wait.
		class Quick extends Timer {
			@Override
			public void schedule(TimerTask task, long delay) {
				super.schedule(task, 50);
			}
		}
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Timer cancelled = new Quick();
		// The first schedule is cancelled at once, so its task never fires.
		AdLauncher.scheduleLaunch(activity, cancelled);
		cancelled.cancel();
		AdLauncher.scheduleLaunch(activity, new Quick());
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MaliadAdWall.class.getName(), started.getComponent().getClassName());
		// Waits past the 50 ms delay to confirm the cancelled timer started nothing more.
		Thread.sleep(100);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void maliadWallPagesOwnThenSdkAdsByNineAndAdvancesWithDots() throws Exception {
		// 5 own plus 6 SDK ads make 11, split into pages of nine: 9 on the first page and 2 on the
		// second.
		MaliadAdWall wall = maliadWall(5, 6);
		assertEquals(2, wall.gridViews.length);
		assertEquals(2, wall.dotContainer.getChildCount());
		assertEquals(9, wall.gridViews[0].getAdapter().getCount());
		assertEquals(2, wall.gridViews[1].getAdapter().getCount());
		assertEquals("own0", entry(wall.gridViews[0], 0).getText().toString());
		// Page 2 holds overall items 9 and 10; with own0–own4 at 0–4 and sdk0–sdk5 at 5–10, its
		// second entry is sdk5.
		assertEquals("sdk5", entry(wall.gridViews[1], 1).getText().toString());
		assertEquals("10", lit(wall.dots));
		// Each three seconds advances one page, and the last page wraps back to the first, moving
		// the lit dot along.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(1, wall.viewPager.getCurrentItem());
		assertEquals("01", lit(wall.dots));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(0, wall.viewPager.getCurrentItem());
		assertEquals("10", lit(wall.dots));
	}

	@Test
	public void maliadWallShowsSdkAdsWithoutOwnAdsAndOwnAdsWithoutSdkList() throws Exception {
		// With no own ads, three SDK ads fill a single page.
		MaliadAdWall wall = maliadWall(0, 3);
		assertEquals(1, wall.gridViews.length);
		assertEquals("sdk2", entry(wall.gridViews[0], 2).getText().toString());
		AppConnect sdk = AppConnect.getInstance(ctx);
		// Swaps the SDK singleton for one whose ad list is null; the finally block restores the
		// original.
		ReflectionHelpers.setStaticField(AppConnect.class, "instance", new AppConnect() {
			@Override
			public List<AdInfo> getAdInfoList() {
				return null;
			}
		});
		try {
			// With no SDK list the wall still shows the own ads.
			wall = maliadWall(2, 0);
			assertEquals(2, wall.gridViews[0].getAdapter().getCount());
			assertEquals("own1", entry(wall.gridViews[0], 1).getText().toString());
		} finally {
			ReflectionHelpers.setStaticField(AppConnect.class, "instance", sdk);
		}
	}

	@Test
	public void ownAdTapRemembersPackageAndStartsDownload() throws Exception {
		GridView page = maliadWall(1, 0).gridViews[0];
		// Tapping an own ad appends its package and a newline to packFile and starts UpdateService
		// with the ad's name and URL.
		page.getAdapter().getView(0, null, page).performClick();
		assertTrue(InternalFileReader.readInternalFile(ctx, "packFile").contains("own.ad0\n"));
		Intent service = shadowOf(ctx).getNextStartedService();
		assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
		assertEquals("own0", service.getStringExtra("appName"));
		assertEquals("http://127.0.0.1:1/a.apk", service.getStringExtra("downloadUrl"));
	}

	@Test
	public void adWallPagesSdkAdsAndTapDownloads() throws Exception {
		// Ten SDK ads give pages of nine and one.
		for (int i = 0; i < 10; i++) {
			AppConnect.getInstance(ctx).getAdInfoList().add(new AdInfo("sdk" + i, "sdk" + i, null));
		}
		AdWall wall = Robolectric.buildActivity(AdWall.class).setup().get();
		settle();
		assertEquals(2, wall.gridViews.length);
		assertEquals(2, wall.dotContainer.getChildCount());
		assertEquals(9, wall.gridViews[0].getAdapter().getCount());
		TextView last = entry(wall.gridViews[1], 0);
		assertEquals("sdk9", last.getText().toString());
		// The click is on the row's root view; the wall reports the download with a toast naming
		// the ad.
		last.getRootView().performClick();
		assertEquals("下载广告 sdk9", ShadowToast.getTextOfLatestToast());
	}

	private void download(String name, String url) throws InterruptedException {
		// Builds the service, delivers one start command, then waits until it stops itself.
		Intent intent = new Intent(ctx, UpdateService.class).putExtra("appName", name)
				.putExtra("downloadUrl", url);
		UpdateService service = Robolectric.buildService(UpdateService.class, intent).create()
				.startCommand(0, 1).get();
		await(() -> shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void updateServiceDownloadsApkAndOffersInstallElseStops() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Only /a.apk is served; other paths get the server's default not-found reply.
		server.createContext("/a.apk", x -> {
			x.sendResponseHeaders(200, 3);
			x.getResponseBody().write("APK".getBytes());
			x.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			NotificationManager nm = ctx.getSystemService(NotificationManager.class);
			// A failed download leaves the notification without a content intent.
			download("Bad", base + "/none.apk");
			assertNull(shadowOf(nm).getNotification(2130903058).contentIntent);
			download("Good", base + "/a.apk");
			// The file is named after appName and written under external Download.
			File apk = new File(Environment.getExternalStorageDirectory(), "Download/Good.apk");
			assertEquals("APK", new String(Files.readAllBytes(apk.toPath())));
			// After success the notification's intent views the saved file, which offers its
			// installation.
			Intent install = shadowOf(shadowOf(nm).getNotification(2130903058).contentIntent).getSavedIntent();
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals(Uri.fromFile(apk), install.getData());
		} finally {
			server.stop(0);
		}
	}

	/** The system's install broadcast, delivered to the receiver that the manifest registers. */
	private void install(String pkg) {
		Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg));
		// Confirms the manifest registers AppReceiver for this broadcast before calling it
		// directly.
		assertEquals(AppReceiver.class.getName(), ctx.getPackageManager()
				.queryBroadcastReceivers(added, 0).get(0).activityInfo.name);
		new AppReceiver().onReceive(ctx, added);
	}

	private int credits() {
		// Setting -1 first ensures the value returned comes from the stored settings, not a
		// leftover field value.
		AdSettings.installApkDialogNum = -1;
		AdSettings.loadSettings(ctx);
		return AdSettings.installApkDialogNum;
	}

	@Test
	public void installOfOwnAdStopsLauncherOfSdkAdEarnsCreditOtherNothing() throws Exception {
		Properties config = new Properties();
		// The test config gives the path of a real APK, which is copied into Download as x.apk.
		config.load(getClass().getResourceAsStream("/com/android/tools/test_config.properties"));
		File download = new File(Environment.getExternalStorageDirectory(), "Download");
		download.mkdirs();
		Files.copy(Paths.get(config.getProperty("android_resource_apk")), new File(download, "x.apk").toPath());
		// packFile lists own.ad as a remembered own-ad package.
		try (FileOutputStream out = ctx.openFileOutput("packFile", 0)) {
			out.write("own.ad\n".getBytes());
		}
		// Saves one credit as the starting value.
		AdSettings.installApkDialogNum = 1;
		AdSettings.saveSettings(ctx);
		SharedPreferences prefs = ctx.getSharedPreferences("sharefreFile", 0);
		// An unrelated package leaves the credit at 1.
		install("other.app");
		assertEquals(1, credits());
		// The app's own package name raises the credit to 2 and writes no install marker.
		install(ctx.getPackageName());
		assertEquals(2, credits());
		assertFalse(prefs.contains("isdiyinstall"));
		// A fresh timer is placed where the receiver can reach it.
		MainActivity.timer = new Timer();
		// Installing the remembered own-ad package stores a timestamp marker, leaves credits alone
		// and cancels the main timer, so scheduling on it throws IllegalStateException.
		install("own.ad");
		assertTrue(prefs.getLong("isdiyinstall", 0) > 0);
		assertEquals(2, credits());
		assertThrows(IllegalStateException.class, () -> MainActivity.timer.schedule(new TimerTask() {
			@Override
			public void run() {
			}
		}, 1));
	}
}
