/*
 * Serializable record of an app entry, with a name, an image URL and an integer type, so it can
 * travel in intent extras.
 */
package info.syvobex.vcbchg10165.plant360.model;

import java.io.Serializable;

public class AppItem implements Serializable {
	private String name;
	private String imgUrl;
	private int type;

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
