/*
 * Checks the helpers beneath the loaders: URL resolution against a base file URL, the Base64
 * decoder fed by the JDK's basic and MIME encoders, reading an app-private file, and the
 * play-count request. The play-count test binds a local server on port 80 and polls until the
 * counter's request arrives, since the test does not wait on the call itself.
 */
package info.syvobex.vcbchg10165.plant360.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules under the loaders, the key file's decoding, the install marker and the play count. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

	@Test
	public void urlResolverRules() {
		String b = "http://h.example/a/b/list.json";
		assertEquals("http://x.example/p.jpg", UrlResolver.resolveUrl(b, "http://x.example/p.jpg"));
		// A leading space is trimmed, and a root-relative path goes to the host root.
		assertEquals("http://h.example/p.jpg", UrlResolver.resolveUrl(b, " /p.jpg"));
		assertEquals("http://h.example/a/b/p.jpg", UrlResolver.resolveUrl(b, "./p.jpg"));
		assertEquals("http://h.example/a/b/p.jpg", UrlResolver.resolveUrl(b, "p.jpg"));
		// Each "../" climbs one directory: "/a/b/" becomes "/a/".
		assertEquals("http://h.example/a/p.jpg", UrlResolver.resolveUrl(b, "../p.jpg"));
		assertEquals("http://h.example/p.jpg", UrlResolver.resolveUrl(b, "../../p.jpg"));
		// Climbing past the root stops at the host root instead of failing.
		assertEquals("http://h.example/p.jpg", UrlResolver.resolveUrl(b, "../../../p.jpg"));
		assertEquals("https://x.example/p.jpg", UrlResolver.resolveUrl(b, "https://x.example/p.jpg"));
		// A root-relative path keeps the base's scheme, here https.
		assertEquals("https://h.example/p.jpg", UrlResolver.resolveUrl("https://h.example/a/b.json", "/p.jpg"));
		// A base with no path still resolves root-relative parts onto the host.
		assertEquals("http://h.example/p.jpg", UrlResolver.resolveUrl("http://h.example", "/p.jpg"));
	}

	@Test
	public void base64DecoderReadsPaddedAndLineBrokenText() {
		// Empty input decodes to an empty array.
		assertEquals(0, Base64Decoder.decode("").length);
		// padding 2, 1, 0; then 76-character lines ending in a full line or a short one
		for (int n : new int[] { 1, 2, 3, 58, 59, 114, 115, 300 }) {
			byte[] data = new byte[n];
			for (int i = 0; i < n; i++)
				data[i] = (byte) (i * 37 + n);
			assertArrayEquals(data, Base64Decoder.decode(Base64.getEncoder().encodeToString(data)));
			// The MIME encoder breaks lines with CRLF, so the decoder must skip line breaks as
			// well as handle padding.
			assertArrayEquals(data, Base64Decoder.decode(Base64.getMimeEncoder().encodeToString(data)));
		}
	}

	@Test
	public void internalFileReaderGivesContentOrTheName() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		// Mode 0 is MODE_PRIVATE, writing into the app's internal files directory.
		try (OutputStream o = c.openFileOutput("packFile", 0)) {
			o.write("fern.apk\nmoss.apk".getBytes());
		}
		assertEquals("fern.apk\nmoss.apk", InternalFileReader.readInternalFile(c, "packFile"));
		// For a file that does not exist, the reader returns the name it was given.
		assertEquals("none", InternalFileReader.readInternalFile(c, "none"));
	}

	@Test
	public void playCountReachesTheVideoServer() throws Exception {
		HttpServer s = null;
		// port 80 as the URL says; another run may hold it for a moment
		for (long end = System.currentTimeMillis() + 10000; s == null;) {
			try {
				s = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			} catch (BindException e) {
				if (System.currentTimeMillis() > end)
					throw e;
				Thread.sleep(100);
			}
		}
		// The handler runs on the server's thread, so the list must be safe for concurrent add and
		// read.
		List<String> got = new CopyOnWriteArrayList<>();
		s.createContext("/", x -> {
			x.sendResponseHeaders(200, -1);
			x.close();
			got.add(x.getRequestMethod() + " " + x.getRequestHeaders().getFirst("Host") + x.getRequestURI());
		});
		s.start();
		try {
			PlayCounter.increasePlayNum("203");
			// Polls every 20 ms for up to five seconds, since the request arrives later than the
			// call returns.
			for (long end = System.currentTimeMillis() + 5000; got.isEmpty()
					&& System.currentTimeMillis() < end;)
				Thread.sleep(20);
			assertEquals(List.of("GET www.videoserver.example/android/video/increasePlayNumRequest.do?id=203"), got);
		} finally {
			s.stop(0);
		}
	}
}
