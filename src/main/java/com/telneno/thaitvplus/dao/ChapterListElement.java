/*
 * A serializable holder for one chapter of a season page: the episode id, detail, names, images,
 * rating fields and date, plus its parts split into content and ads.
 */
package com.telneno.thaitvplus.dao;

import java.io.Serializable;

/**
 * This class is the data holder for one chapter of a season page
 */
@SuppressWarnings("serial")
public class ChapterListElement implements Serializable {
	
	private String episodeId;
	private String detail;
	private String nameTh;
	private String nameEn;
	private String thumbnail;
	private String cover;
	private String rating_status;
	private String rating_point;
	/**
	 * Stored and returned as the raw string it was set to, with no parsing.
	 */
	private String date;
	/**
	 * Holds both the content parts and the ad parts of this chapter. It is null until set, and
	 * serializing it requires the parts to be serializable, as ChapterItemElement is.
	 */
	private ChapterItemWithAdsElement chapterItemWithAdsElement;
	
	public void setEpisodeId(String episodeId) {
		this.episodeId = episodeId;
	}
	public void setDetail(String detail) {
		this.detail = detail;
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
	public String getThumbnail() {
		return thumbnail;
	}
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	public void setCover(String cover) {
		this.cover = cover;
	}
	public void setRating_status(String rating_status) {
		this.rating_status = rating_status;
	}
	public void setRating_point(String rating_point) {
		this.rating_point = rating_point;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public ChapterItemWithAdsElement getChapterItemWithAdsElement() {
		return chapterItemWithAdsElement;
	}
	public void setChapterItemWithAdsElement(ChapterItemWithAdsElement chapterItemWithAdsElement) {
		this.chapterItemWithAdsElement = chapterItemWithAdsElement;
	}
}
