/*
 * A serializable holder for one playable part or ad of a chapter: ids, names, media and player
 * codes, images, stream URL and duration, all as strings.
 */
package com.telneno.thaitvplus.dao;

import java.io.Serializable;

/**
 * This class is the data holder for one playable part (or ad) of a chapter
 */
@SuppressWarnings("serial")
public class ChapterItemElement implements Serializable {
	
	private String id;
	private String nameTh;
	private String nameEn;
	private String mediaCode;
	private String thumbnail;
	private String cover;
	/**
	 * The address of the part's stream. It is null until setStreamUrl is called.
	 */
	private String streamUrl;
	/**
	 * Kept as a string, with no parsing here.
	 */
	private String duration;
	private String playerCode;
	
	public void setId(String id) {
		this.id = id;
	}
	public String getNameTh() {
		return nameTh;
	}
	public void setNameTh(String nameTh) {
		this.nameTh = nameTh;
	}
	public void setNameEn(String nameEn) {
		this.nameEn = nameEn;
	}
	public void setMediaCode(String mediaCode) {
		this.mediaCode = mediaCode;
	}
	public String getThumbnail() {
		return thumbnail;
	}
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	public void setCover(String cover) {
		this.cover = cover;
	}
	public String getStreamUrl() {
		return streamUrl;
	}
	public void setStreamUrl(String streamUrl) {
		this.streamUrl = streamUrl;
	}
	public void setDuration(String duration) {
		this.duration = duration;
	}
	public void setPlayerCode(String playerCode) {
		this.playerCode = playerCode;
	}
}
