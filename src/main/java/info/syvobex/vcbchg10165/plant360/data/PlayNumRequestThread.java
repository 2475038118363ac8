/*
 * Background thread that sends one HTTP GET through HttpUtil.execute to report a play of the given
 * video id, printing any protocol or I/O error instead of throwing it.
 */
package info.syvobex.vcbchg10165.plant360.data;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;

final class PlayNumRequestThread extends Thread {

	final String videoId;
	
	PlayNumRequestThread(String videoId) {
		this.videoId = videoId;
	}
	
	@Override
	public final void run() {
		HttpGet rq = new HttpGet("http://www.videoserver.example/android/video/increasePlayNumRequest.do?id="+videoId);
		try {
			HttpUtil.execute(rq);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
