/*
 * String helpers for slash-separated paths: one cuts off the last segment, the other joins a base
 * with a relative or absolute reference.
 */
package com.android.common.util;

public final class PathUtil {

	/**
	 * 获取父目录
	 */
	public static String getParent(String folder) {
		if (folder == null || folder.length() == 0)
			return null;
		// Cuts at the last slash: "a/b/c" gives "a/b", "/a" gives "", and a path without a slash
		// comes back unchanged.
		int last = folder.lastIndexOf("/");
		if (last != -1)
			folder = folder.substring(0, last);
		return folder;
	}

	/**
	 * 获取资源的路径，相对路径变成绝对路径。
	 */
	public static String resolve(String url, String resourceUrl) {
		if (resourceUrl != null) {
			resourceUrl = resourceUrl.trim();
			// A reference that already starts with the base is used as it is; a null reference
			// returns the base unchanged.
			if (resourceUrl.startsWith(url)) {
				url = resourceUrl;
			} else if (resourceUrl.startsWith("/")) {
				if (url.endsWith("/")) {
					url += resourceUrl.substring(1);
				} else {
					url += resourceUrl;
				}
			} else if (resourceUrl.startsWith("./")) {
				if (url.endsWith("/")) {
					url += resourceUrl.substring(2);
				} else {
					// substring(1) keeps the slash, so base "/x" with "./y" gives "/x/y".
					url += resourceUrl.substring(1);
				}
			} else if (resourceUrl.startsWith("../")) {
				if (url.endsWith("/"))
					url = url.substring(0, url.length() - 1);
				// Each "../" drops one segment of the base: "/a/b/" with "../c" becomes "/a/b",
				// then "/a", and finally "/a/c".
				while (resourceUrl.startsWith("../")) {
					if (url.indexOf("/") != -1)
						url = url.substring(0, url.lastIndexOf("/"));
					resourceUrl = resourceUrl.substring(resourceUrl
							.indexOf("/") + 1);
				}
				if (url.endsWith("/")) {
					url += resourceUrl;
				} else {
					url += "/" + resourceUrl;
				}
			} else {
				if (url.endsWith("/")) {
					url += resourceUrl;
				} else {
					url += "/" + resourceUrl;
				}
			}
		}
		return url;
	}
}
