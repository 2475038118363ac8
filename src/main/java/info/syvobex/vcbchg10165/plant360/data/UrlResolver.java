/*
 * Turns a relative URL into an absolute one against a base URL, handling root-relative, './' and
 * '../' forms. Absolute http or https URLs pass through trimmed.
 */
package info.syvobex.vcbchg10165.plant360.data;

/**
 * URL解析器
 * 
 *
 */
public final class UrlResolver {

	/**
	 * 由baseUrl和相对或者绝对url获得绝对url
	 * 
	 * @param baseUrl
	 *            基础url
	 * @param url
	 *            相对或绝对url
	 * @return 绝对url
	 */
	public static String resolveUrl(String baseUrl, String url) {
		// 空判断
		if (url == null || baseUrl == null)
			return url;
		// 去前后空格
		url = url.trim();
		// 绝对地址判断
		if (url.startsWith("http://") || url.startsWith("https://"))
			return url;
		// 主机名的起始位置
		int hostStart = baseUrl.indexOf("://") + 3;
		// baseUrl到根的地址
		String rootUrl;
		// 以根作为基地址
		if (url.startsWith("/")) {
			int pathStart = baseUrl.indexOf("/", hostStart);
			rootUrl = pathStart == -1 ? baseUrl : baseUrl.substring(0, pathStart);
			url = rootUrl + url;
		} else {
			// 去掉baseUrl名字
			String prefix = baseUrl.lastIndexOf("/") < hostStart ? baseUrl
					: baseUrl.substring(0, baseUrl.lastIndexOf("/"));
			// ./xx格式的url
			if (url.startsWith("./")) {
				url = url.substring(2);
			} else if (url.startsWith("../")) {
				// 多层父目录处理
				prefix = baseUrl.substring(0, baseUrl.lastIndexOf("/") - 1);
				while (url.startsWith("../")) {
					url = url.substring(url.indexOf("/") + 1);
					if (prefix.indexOf("/", hostStart) != -1) {
						prefix = prefix.substring(0, prefix.lastIndexOf("/"));
					}
				}

			}
			if (prefix.endsWith("/"))
				url = prefix + url;
			else
				url = prefix + "/" + url;
		}
		return url;
	}

}
