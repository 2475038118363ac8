/*
 * Serializable video record with an id, type, name, title, two video URLs, an image URL, a play
 * count and a duration, all held as strings. VideoActivity passes a single record to the player as
 * an intent extra.
 */
package info.syvobex.vcbchg10165.plant360.model;

import java.io.Serializable;

public class VideoItem implements Serializable {
	private String id;
	private String type;
	/**
	 * The name of a home module's first video becomes that module's tab title.
	 */
	private String name;
	private String title;
	private String videoUrl;
	private String videoUrl2;
	private String imgUrl;
	/**
	 * The play count and the duration are kept as text, so nothing here parses or checks them as
	 * numbers.
	 */
	private String playNum;
	private String duration;

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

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

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl2(String videoUrl2) {
		this.videoUrl2 = videoUrl2;
	}

	public String getVideoUrl2() {
		return videoUrl2;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setPlayNum(String playNum) {
		this.playNum = playNum;
	}

	public String getPlayNum() {
		return playNum;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getDuration() {
		return duration;
	}
}
