/*
 * Loads channel data from JSON asset files and turns it into model items: banner image URLs,
 * home-page modules grouped by type, a flat video list, the 'more' module lists and their app
 * entries. Each public method first asks readDecryptedAsset for the decrypted text of the named
 * asset. When that returns null, the method parses the raw asset text instead. Relative image,
 * video and link values are made absolute against the file's baseUrl through
 * UrlResolver.resolveUrl, while values starting with 'http:' are stored as they are. A
 * JSONException is printed and the method returns null rather than a partial result.
 */
package info.syvobex.vcbchg10165.plant360.data;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import info.syvobex.vcbchg10165.plant360.model.AppItem;
import info.syvobex.vcbchg10165.plant360.model.ArticleItem;
import info.syvobex.vcbchg10165.plant360.model.ImageItem;
import info.syvobex.vcbchg10165.plant360.model.VideoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 频道数据加载类，负责读取本地数据，提供banner，视频，更多频道图标等数据加载操作
 * 
 *
 */
public final class ContentLoader {

	public static String[] getBannerUrls(Context context, String moduleName) {
		String[] bannerUrls = null;
		try {
			// Null here means apk.dat could not be read or decryption threw. The same asset is
			// then parsed as plain JSON, so both encrypted and plain data files are accepted.
			String res = readDecryptedAsset(context, moduleName);
			JSONObject jsonObj = null;
			if (res != null) {
				jsonObj = new JSONObject(res);
			} else {
				jsonObj = new JSONObject(readAsset(context, moduleName));
			}
			String baseUrl = jsonObj.optString("baseUrl");
			JSONArray bannerUrlsJsonArr = jsonObj.getJSONArray("banner");
			String[] urls = new String[bannerUrlsJsonArr.length()];
			if (bannerUrlsJsonArr != null) {
				for (int i = 0; i < bannerUrlsJsonArr.length(); i++) {
					JSONObject bannerObj = bannerUrlsJsonArr.getJSONObject(i);
					String url = bannerObj.optString("imgUrl");
					// Only the 'http:' prefix counts as absolute here. Everything else, including
					// 'https:' values, goes to resolveUrl, which itself returns http and https
					// URLs trimmed and unchanged.
					if (!url.startsWith("http:"))
						url = UrlResolver.resolveUrl(baseUrl, url);
					urls[i] = url;
				}
				bannerUrls = urls;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bannerUrls;
	}

	/**
	 * Walks the 'indexModule' array and sorts modules by their 'type' string: '3' gives VideoItem
	 * lists from 'videos', '2' gives ImageItem lists from 'pics', '1' gives ArticleItem lists from
	 * 'articles', and other types are skipped. The map is keyed by that type string. Each value
	 * holds one inner list per matching module, in file order, and the LinkedHashMap keeps keys in
	 * order of first appearance. Every item also copies its module's type and name.
	 */
	public static Map<String, Object> getIndexModules(Context context, String moduleName) {
		Map<String, Object> indexModules = null;
		try {
			String res = readDecryptedAsset(context, moduleName);
			JSONObject jsonObj = null;
			if (res != null) {
				jsonObj = new JSONObject(res);
			} else {
				jsonObj = new JSONObject(readAsset(context, moduleName));
			}
			// These outer lists last across all iterations. A second module of the same type
			// therefore appends another inner list and puts the same list under its key again,
			// which leaves the key's position unchanged.
			indexModules = new LinkedHashMap<String, Object>();
			List<List<VideoItem>> videoList = new ArrayList<List<VideoItem>>();
			List<List<ImageItem>> imageList = new ArrayList<List<ImageItem>>();
			List<List<ArticleItem>> articleList = new ArrayList<List<ArticleItem>>();
			String baseUrl = jsonObj.optString("baseUrl");
			JSONArray indexModuleArr = jsonObj.getJSONArray("indexModule");
			if (indexModuleArr == null)
				return null;
			for (int i = 0; i < indexModuleArr.length(); i++) {
				JSONObject jsonObject = indexModuleArr.getJSONObject(i);
				if (jsonObject.optString("type").equals("3")) {
					List<VideoItem> videoLi = new ArrayList<VideoItem>();
					System.out.println("shipin");
					JSONArray videoCollArr = jsonObject.getJSONArray("videos");
					VideoItem[] video = new VideoItem[videoCollArr.length()];
					for (int j = 0; j < videoCollArr.length(); j++) {
						video[j] = new VideoItem();
						video[j].setType(jsonObject.optString("type"));
						video[j].setName(jsonObject.optString("name"));
						JSONObject videoObj = videoCollArr.getJSONObject(j);
						// v1 counts only when the key holds a non-null value: an 'http:' value is
						// stored as is, an empty value is skipped, and anything else is resolved
						// against baseUrl.
						if (!videoObj.isNull("v1")) {
							if (videoObj.optString("v1").startsWith("http:")
									|| videoObj.optString("v1").equals("")) {
								if (videoObj.optString("v1")
										.startsWith("http:")) {
									video[j].setVideoUrl(videoObj
											.optString("v1"));
								}
							} else {
								String url = UrlResolver.resolveUrl(baseUrl,
										videoObj.optString("v1"));

								video[j].setVideoUrl(url);
							}
						}
						if (!videoObj.isNull("v2")) {
							if (videoObj.optString("v2").startsWith("http:")
									|| videoObj.optString("v2").equals("")) {
								if (videoObj.optString("v2")
										.startsWith("http:")) {
									video[j].setVideoUrl(videoObj
											.optString("v2"));
								}
							} else {
								String url = UrlResolver.resolveUrl(baseUrl,
										videoObj.optString("v2"));

								video[j].setVideoUrl(url);
							}
						}

						// The cover image is always set, and any value not starting with 'http:'
						// is resolved.
						if (videoObj.optString("imgUrl").startsWith("http:")) {
							video[j].setImgUrl(videoObj.optString("imgUrl"));
						} else {
							String url = UrlResolver.resolveUrl(baseUrl,
									videoObj.optString("imgUrl"));
							video[j].setImgUrl(url);
						}
						// The title comes from the video entry's own 'name', while setName above
						// holds the enclosing module's name.
						video[j].setTitle(videoObj.optString("name"));
						video[j].setPlayNum(videoObj.optString("playNum"));
						video[j].setDuration(videoObj.optString("duration"));
						video[j].setId(videoObj.optString("id"));
						videoLi.add(video[j]);
					}

					videoList.add(videoLi);
					indexModules.put("3", videoList);
				} else if (jsonObject.optString("type").equals("2")) {
					List<ImageItem> imgList = new ArrayList<ImageItem>();
					System.out.println("tupian");
					JSONArray imgblockArr = jsonObject.getJSONArray("pics");
					ImageItem[] img = new ImageItem[imgblockArr.length()];
					for (int k = 0; k < imgblockArr.length(); k++) {
						img[k] = new ImageItem();
						img[k].setType(jsonObject.optString("type"));
						img[k].setName(jsonObject.optString("name"));
						JSONObject imgObj = imgblockArr.getJSONObject(k);
						// Both branches store the URL, take the title from the picture's own
						// 'name' and add the item; they differ only in whether the URL is
						// resolved.
						if (!imgObj.optString("imgUrl").startsWith("http:")) {
							String url = UrlResolver.resolveUrl(baseUrl,
									imgObj.optString("imgUrl"));
							img[k].setImgUrl(url);
							img[k].setTitle(imgObj.optString("name"));
							imgList.add(img[k]);
						} else {
							img[k].setImgUrl(imgObj.optString("imgUrl"));
							img[k].setTitle(imgObj.optString("name"));
							imgList.add(img[k]);
						}
					}
					imageList.add(imgList);
					indexModules.put("2", imageList);
				} else if (jsonObject.optString("type").equals("1")) {
					List<ArticleItem> arList = new ArrayList<ArticleItem>();
					System.out.println("wenzhang");
					JSONArray articleArr = jsonObject.getJSONArray("articles");
					ArticleItem[] article = new ArticleItem[articleArr.length()];
					for (int l = 0; l < articleArr.length(); l++) {
						article[l] = new ArticleItem();
						article[l].setType(jsonObject.optString("type"));
						article[l].setName(jsonObject.optString("name"));
						JSONObject artObj = articleArr.getJSONObject(l);
						// Articles keep the entry's title and desc. aUrl becomes the link and
						// imgUrl the image, and each is resolved unless it starts with 'http:'.
						article[l].setTitle(artObj.optString("title"));
						article[l].setDesc(artObj.optString("desc"));
						if (!artObj.optString("aUrl").startsWith("http:")) {
							String url = UrlResolver.resolveUrl(baseUrl,
									artObj.optString("aUrl"));
							article[l].setLinkUrl(url);
						} else {
							article[l].setLinkUrl(artObj.optString("aUrl"));
						}
						if (!artObj.optString("imgUrl").startsWith("http:")) {
							String url = UrlResolver.resolveUrl(baseUrl,
									artObj.optString("imgUrl"));
							article[l].setImgUrl(url);
							arList.add(article[l]);
						} else {
							article[l].setImgUrl(artObj.optString("imgUrl"));
							arList.add(article[l]);
						}
					}
					articleList.add(arList);
					indexModules.put("1", articleList);
				}

			}

		} catch (JSONException e) {
			e.printStackTrace();
			// Modules collected before the failure are discarded, so callers get either a complete
			// map or null.
			indexModules = null;
		}
		return indexModules;
	}

	/**
	 * 获取视频列表，内含各个视频的标题、链接、播放次数等信息
	 * 
	 * @param context
	 *            上下文
	 * @param moduleName
	 *            数据文件名
	 * @return 视频列表
	 */
	public static List<VideoItem> getVideos(Context context, String moduleName) {
		List<VideoItem> videos = null;
		try {
			String res = readDecryptedAsset(context, moduleName);
			JSONObject jsonObj = null;
			if (res != null) {
				jsonObj = new JSONObject(res);
			} else {
				jsonObj = new JSONObject(readAsset(context, moduleName));
			}
			String baseUrl = jsonObj.optString("baseUrl");
			// Unlike getIndexModules, entries come from the top-level 'videos' array, carry no
			// module type or name, and keep v2 in a separate field. Items keep file order.
			JSONArray videoArr = jsonObj.getJSONArray("videos");
			if (videoArr != null) {
				List<VideoItem> items = new ArrayList<VideoItem>();
				for (int i = 0; i < videoArr.length(); i++) {
					JSONObject jsonObject = videoArr.getJSONObject(i);
					VideoItem videoItem = new VideoItem();
					if (!jsonObject.isNull("v1")) {
						if (jsonObject.optString("v1").startsWith("http:")
								|| jsonObject.optString("v1").equals("")) {
							if (jsonObject.optString("v1").startsWith("http:")) {
								videoItem.setVideoUrl(jsonObject
										.optString("v1"));
							}
						} else {
							videoItem.setVideoUrl(UrlResolver.resolveUrl(
									baseUrl, jsonObject.optString("v1")));
						}
					}
					// v2 is read only when non-empty. optString gives an empty string for a
					// missing key, so an absent v2 leaves videoUrl2 unset.
					if (!jsonObject.optString("v2").equals("")) {
						if (!jsonObject.optString("v2").startsWith("http:")) {
							videoItem.setVideoUrl2(UrlResolver.resolveUrl(
									baseUrl, jsonObject.optString("v2")));
						} else if (jsonObject.optString("v2").startsWith(
								"http:")) {
							videoItem.setVideoUrl2(jsonObject.optString("v2"));
						}
					}

					if (jsonObject.optString("imgUrl").startsWith("http:")) {
						videoItem.setImgUrl(jsonObject.optString("imgUrl"));
					} else {
						videoItem.setImgUrl(UrlResolver.resolveUrl(baseUrl,
								jsonObject.optString("imgUrl")));
					}
					videoItem.setTitle(jsonObject.optString("name"));
					videoItem.setPlayNum(jsonObject.optString("playNum"));
					videoItem.setDuration(jsonObject.optString("duration"));
					videoItem.setId(jsonObject.optString("id"));
					items.add(videoItem);
				}
				videos = items;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return videos;
	}

	/**
	 * 获取数据源中所有的更多模块列表
	 * 
	 * @param context
	 *            上下文
	 * @param moduleName
	 *            数据文件名
	 * @return 更多模块列表
	 */
	public static List getMoreModules(Context context, String moduleName) {
		List list = null;
		try {
			String res = readDecryptedAsset(context, moduleName);
			JSONObject jsonObj = null;
			if (res != null) {
				jsonObj = new JSONObject(res);
			} else {
				jsonObj = new JSONObject(readAsset(context, moduleName));
			}
			list = new ArrayList();
			String baseUrl = jsonObj.optString("baseUrl");
			JSONArray indexModuleArr = jsonObj.getJSONArray("moreModule");
			if (indexModuleArr == null)
				return null;
			List<ArticleItem> artList = null;
			List<ImageItem> imgList = null;
			List<VideoItem> videoList = null;
			// Each 'moreModule' entry adds one list to the result, in file order: type '3' parses
			// 'videos' and '2' parses 'pics'. Every other type, including a missing one, is read
			// as articles, so such an entry needs an 'articles' array or the whole result becomes
			// null.
			for (int i = 0; i < indexModuleArr.length(); i++) {
				JSONObject json = indexModuleArr.getJSONObject(i);
				if (json.optString("type").equals("3")) {
					videoList = new ArrayList<VideoItem>();
					JSONArray videoCollArr = json.getJSONArray("videos");
					VideoItem[] video = new VideoItem[videoCollArr.length()];
					for (int j = 0; j < videoCollArr.length(); j++) {

						video[j] = new VideoItem();
						video[j].setType(json.optString("type"));
						video[j].setName(json.optString("name"));
						JSONObject videoObj = videoCollArr.getJSONObject(j);
						if (!videoObj.isNull("v1")) {
							if (videoObj.optString("v1").startsWith("http:")
									|| videoObj.optString("v1").equals("")) {
								if (videoObj.optString("v1")
										.startsWith("http:")) {
									video[j].setVideoUrl(videoObj
											.optString("v1"));
								}
							} else {
								String url = UrlResolver.resolveUrl(baseUrl,
										videoObj.optString("v1"));
								video[j].setVideoUrl(url);
							}
						}
						if (!videoObj.isNull("v2")) {
							if (videoObj.optString("v2").startsWith("http:")
									|| videoObj.optString("v2").equals("")) {
								if (videoObj.optString("v2")
										.startsWith("http:")) {
									video[j].setVideoUrl(videoObj
											.optString("v2"));
								}
							} else {
								String url = UrlResolver.resolveUrl(baseUrl,
										videoObj.optString("v2"));
								video[j].setVideoUrl(url);
							}
						}

						if (videoObj.optString("imgUrl").startsWith("http:")) {
							video[j].setImgUrl(videoObj.optString("imgUrl"));
						} else {
							String url = UrlResolver.resolveUrl(baseUrl,
									videoObj.optString("imgUrl"));
							video[j].setImgUrl(url);
						}
						video[j].setTitle(videoObj.optString("name"));
						video[j].setPlayNum(videoObj.optString("playNum"));
						video[j].setDuration(videoObj.optString("duration"));
						video[j].setId(videoObj.optString("id"));
						videoList.add(video[j]);
					}
					list.add(videoList);
				} else if (json.optString("type").equals("2")) {
					imgList = new ArrayList<ImageItem>();
					JSONArray imgblockArr = json.getJSONArray("pics");
					ImageItem[] img = new ImageItem[imgblockArr.length()];
					for (int k = 0; k < imgblockArr.length(); k++) {
						img[k] = new ImageItem();
						img[k].setType(json.optString("type"));
						img[k].setName(json.optString("name"));
						JSONObject imgObj = imgblockArr.getJSONObject(k);
						if (!imgObj.optString("imgUrl").startsWith("http:")) {
							String url = UrlResolver.resolveUrl(baseUrl,
									imgObj.optString("imgUrl"));
							img[k].setImgUrl(url);
							// Here the picture's own 'name' replaces the module name set just
							// above, and no title is set, unlike the index pictures.
							img[k].setName(imgObj.optString("name"));
							imgList.add(img[k]);
						} else {
							img[k].setImgUrl(imgObj.optString("imgUrl"));
							img[k].setName(imgObj.optString("name"));
							imgList.add(img[k]);
						}
					}
					list.add(imgList);
				} else {
					artList = new ArrayList<ArticleItem>();
					JSONArray articleArr = json.getJSONArray("articles");
					ArticleItem[] article = new ArticleItem[articleArr.length()];
					for (int l = 0; l < articleArr.length(); l++) {

						article[l] = new ArticleItem();
						article[l].setType(json.optString("type"));
						article[l].setName(json.optString("name"));
						JSONObject artObj = articleArr.getJSONObject(l);
						article[l].setTitle(artObj.optString("title"));
						article[l].setDesc(artObj.optString("desc"));
						if (!artObj.optString("aUrl").startsWith("http:")) {
							String url = UrlResolver.resolveUrl(baseUrl,
									artObj.optString("aUrl"));
							article[l].setLinkUrl(url);
						} else {
							article[l].setLinkUrl(artObj.optString("aUrl"));
						}
						if (!artObj.optString("imgUrl").startsWith("http:")) {
							String url = UrlResolver.resolveUrl(baseUrl,
									artObj.optString("imgUrl"));
							article[l].setImgUrl(url);
							article[l].setName(artObj.optString("title"));
							artList.add(article[l]);
						} else {
							article[l].setImgUrl(artObj.optString("imgUrl"));
							article[l].setName(artObj.optString("name"));
							artList.add(article[l]);
						}
					}
					list.add(artList);
				}

			}
			list.add(videoList);
			list.add(artList);
			list.add(imgList);
		} catch (JSONException e) {
			e.printStackTrace();
			list = null;
		}
		return list;
	}

	/**
	 * 获取更多列表
	 * 
	 * @param context
	 *            上下文
	 * @param moduleName
	 *            数据文件名
	 * @return 更多模块列表
	 */
	public static List<AppItem> getModuleItems(Context context,
			String moduleName) {
		List<AppItem> appItems = null;
		try {
			String res = readDecryptedAsset(context, moduleName);
			JSONObject jsonObj = null;
			if (res != null) {
				jsonObj = new JSONObject(res);
			} else {
				jsonObj = new JSONObject(readAsset(context, moduleName));
			}
			String baseUrl = jsonObj.optString("baseUrl");
			List<AppItem> items = new ArrayList<AppItem>();
			// Reads the same 'moreModule' array as getMoreModules but keeps only each entry's
			// name, icon URL and type, as AppItem objects. getInt accepts numbers and numeric
			// strings and throws otherwise; the exception is caught below and the method returns
			// null.
			JSONArray moreModuleArr = jsonObj.getJSONArray("moreModule");
			if (moreModuleArr != null) {
				for (int i = 0; i < moreModuleArr.length(); i++) {
					JSONObject jsonObject = moreModuleArr.getJSONObject(i);
					AppItem appItem = new AppItem();
					appItem.setName(jsonObject.optString("name"));
					if (jsonObject.optString("imgUrl") != null) {
						// The icon value always goes through resolveUrl, which returns http and
						// https values unchanged, so both absolute and relative icons work.
						appItem.setImgUrl(UrlResolver.resolveUrl(baseUrl,
								jsonObject.optString("imgUrl")));
					}
					appItem.setType(jsonObject.getInt("type"));
					items.add(appItem);
				}
				appItems = items;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return appItems;
	}

	/**
	 * Joins all lines of the asset without separators, so line breaks are dropped and the Base64
	 * text reaches the decoder with no CRLF pairs. A missing asset or a read error is printed and
	 * gives null, which readDecryptedAsset checks before decrypting.
	 */
	private static String readAsset(Context context, String moduleName) {
		try {
			String content = "";
			InputStreamReader reader = new InputStreamReader(context.getAssets()
					.open(moduleName));
			BufferedReader in = new BufferedReader(reader);
			String readLine;
			while ((readLine = in.readLine()) != null) {
				content = content + readLine;
			}
			in.close();
			return content;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// 密钥取自apk.dat内容中以点分隔的倒数第二段
	private static String readDecryptedAsset(Context context, String moduleName) {
		// Returns the decrypted text of moduleName. It returns null when apk.dat cannot be read or
		// when splitting, key setup or decryption throws, and callers then treat the asset as
		// plain data.
		String s = null;
		try {
			if (readAsset(context, "apk.dat") != null) {
				String readAsset = readAsset(context, "apk.dat");
				String regex = "\\.";
				String[] strs = readAsset.split(regex);
				// Example: content 'a.bbbbbbbb.c' splits into three parts and the key is
				// 'bbbbbbbb'. Content with no dot leaves one part, so the index is -1 and the
				// exception yields null.
				String secretKey = strs[strs.length - 2];
				DesDecryptor cryptor = new DesDecryptor(secretKey);
				// If moduleName is missing, readAsset gives null, decoding it throws, and this
				// method returns null.
				s = cryptor.decrypt(readAsset(context, moduleName));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s;
	}

}
