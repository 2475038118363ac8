/*
 * Runs the content loaders over the data files shipped as app assets and checks the absolute URLs
 * they return after resolving each entry against the file's base URL. The home file gives banner
 * URLs and a map of index modules keyed by type string, each holding a list of item lists; the
 * video file gives a flat list; the more file gives module items plus a list of item lists. A last
 * test serves a custom asset zip whose modules lack their item arrays and expects null from every
 * loader.
 */
package info.syvobex.vcbchg10165.plant360.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import info.syvobex.vcbchg10165.plant360.model.AppItem;
import info.syvobex.vcbchg10165.plant360.model.ArticleItem;
import info.syvobex.vcbchg10165.plant360.model.ImageItem;
import info.syvobex.vcbchg10165.plant360.model.VideoItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The loaders on the shipped data files. */
@RunWith(RobolectricTestRunner.class)
public class ContentLoaderTest {

	/**
	 * H and V are the image and video hosts that resolved URLs end up on.
	 */
	static final String H = "http://img.plant360.example/", V = "http://video.plant360.example/";
	final Context ctx = RuntimeEnvironment.getApplication();

	/**
	 * Turns each item into one string so a whole list can be compared in a single assertEquals.
	 */
	private static <T> List<String> map(List<T> items, Function<T, String> f) {
		return items.stream().map(f).toList();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void homeDataGivesBannerAndModules() {
		// Entries resolved under the home file's base directory land under i; the others land
		// directly on a host.
		String i = H + "data/index/";
		assertEquals(List.of(i + "banner/rose.jpg", H + "banner/orchid.jpg", H + "banner/cactus.jpg"),
				List.of(ContentLoader.getBannerUrls(ctx, "home.dat")));
		Map<String, Object> m = ContentLoader.getIndexModules(ctx, "home.dat");
		// The keys must come back in the order "3", "2", "1", so the map has to keep an order
		// rather than hash order.
		assertEquals(List.of("3", "2", "1"), new ArrayList<>(m.keySet()));
		// Type "3" holds video groups, "2" image groups and "1" article groups.
		List<List<VideoItem>> videos = (List<List<VideoItem>>) m.get("3");
		assertEquals(1, videos.size());
		assertEquals(List.of(i + "video/101.mp4 " + i + "img/101.jpg",
				V + "102.mp4 " + H + "data/img/102.jpg"),
				map(videos.get(0), v -> v.getVideoUrl() + " " + v.getImgUrl()));
		List<List<ImageItem>> pics = (List<List<ImageItem>>) m.get("2");
		// The images come as two groups, of three and two items.
		assertEquals(List.of(3, 2), pics.stream().map(List::size).toList());
		assertEquals(List.of(i + "pic/rose.jpg", i + "pic/tulip.jpg", H + "pic/sunflower.jpg"),
				map(pics.get(0), ImageItem::getImgUrl));
		List<List<ArticleItem>> articles = (List<List<ArticleItem>>) m.get("1");
		assertEquals(List.of(i + "article/orchid.html", "http://www.plant360.example/article/winter.html"),
				map(articles.get(0), ArticleItem::getLinkUrl));
	}

	@Test
	public void videoListKeepsAbsoluteAndResolvesRelativeUrls() {
		List<VideoItem> v = ContentLoader.getVideos(ctx, "video.dat");
		String l = V + "list/";
		// Each row is id, first video URL, second video URL and image URL; null marks an absent
		// URL, and absolute URLs are kept as given.
		assertEquals(List.of("201 " + l + "mp4/201.mp4 null " + l + "img/201.jpg",
				"202 " + V + "mp4/202.mp4 " + l + "mp4/202b.mp4 " + l + "img/202.jpg",
				"203 null " + V + "mp4/203.mp4 " + V + "img/203.jpg",
				"204 " + V + "mp4/204.mp4 null " + H + "204.jpg",
				"205 " + l + "mp4/205.mp4 null " + l + "img/205.jpg"),
				map(v, x -> x.getId() + " " + x.getVideoUrl() + " " + x.getVideoUrl2() + " " + x.getImgUrl()));
		// Reads the title, play count and duration of the third video, id 203.
		assertEquals("多肉叶插教程 954 06:02", v.get(2).getTitle() + " " + v.get(2).getPlayNum() + " "
				+ v.get(2).getDuration());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void moreDataGivesModulesAndItems() {
		String m = H + "data/more/";
		assertEquals(List.of("园艺视频 3 " + m + "icon/video.png", "花卉图库 2 " + m + "icon/pic.png",
				"养花知识 1 " + m + "icon/article.png", "每日一文 1 " + H + "icon/daily.png"),
				map(ContentLoader.getModuleItems(ctx, "app.dat"),
						(AppItem a) -> a.getName() + " " + a.getType() + " " + a.getImgUrl()));
		List<List<?>> l = ContentLoader.getMoreModules(ctx, "app.dat");
		// The first four lists have sizes 2, 2, 2 and 1.
		assertEquals(List.of(2, 2, 2, 1), l.subList(0, 4).stream().map(List::size).toList());
		// Entries 4, 5 and 6 are the very list objects at 0, 3 and 1, so the result can hold one
		// list more than once.
		assertSame(l.get(0), l.get(4));
		assertSame(l.get(3), l.get(5));
		assertSame(l.get(1), l.get(6));
		assertEquals(List.of(m + "mp4/301.mp4", m + "mp4/302.mp4"),
				map((List<VideoItem>) l.get(0), VideoItem::getVideoUrl));
		assertEquals(List.of(m + "pic/peony.jpg", H + "pic/lotus.jpg"),
				map((List<ImageItem>) l.get(1), ImageItem::getImgUrl));
		// The fourth list holds a single article whose link resolves onto the image host.
		assertEquals(H + "article/air.html", ((ArticleItem) l.get(3).get(0)).getLinkUrl());
	}

	@Test
	public void moduleWithoutItsArrayDropsTheResult() throws Exception {
		// A temporary zip with an assets/ entry can be added as an asset path, so the loaders read
		// bad.dat from it.
		File zip = File.createTempFile("assets", ".zip");
		zip.deleteOnExit();
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip))) {
			z.putNextEntry(new ZipEntry("assets/bad.dat"));
			// Both modules have a name and a type but no item array; the index type is the string
			// "3" and the more type the number 2.
			z.write(("{\"baseUrl\":\"http://h.example/a/b.json\",\"indexModule\":[{\"name\":\"x\",\"type\":\"3\"}],"
					+ "\"moreModule\":[{\"name\":\"y\",\"type\":2}]}").getBytes());
		}
		AssetManager assets = new AssetManager();
		assets.addAssetPath(zip.getPath());
		// Overriding getAssets lets the loaders, which read through the context, see only this
		// zip.
		Context c = new ContextWrapper(ctx) {
			@Override
			public AssetManager getAssets() {
				return assets;
			}
		};
		// Each loader gives null for the whole result, not just for the broken module.
		assertNull(ContentLoader.getBannerUrls(c, "bad.dat"));
		assertNull(ContentLoader.getIndexModules(c, "bad.dat"));
		assertNull(ContentLoader.getVideos(c, "bad.dat"));
		assertNull(ContentLoader.getMoreModules(c, "bad.dat"));
	}
}
