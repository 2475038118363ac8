/*
 * Serializable article record holding a type, name, title, description, link and image URL. The
 * article list passes one whole article to the detail screen as an intent extra.
 */
package info.syvobex.vcbchg10165.plant360.model;

import java.io.Serializable;

public class ArticleItem implements Serializable {
	private String type;
	/**
	 * The name of a home module's first article becomes that module's tab title on the home
	 * screen.
	 */
	private String name;
	private String title;
	private String desc;
	private String linkUrl;
	private String imgUrl;

	public void setType(String type) {
		this.type = type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}
}
