/*
 * Holds one content item of a category grid, search result or related list, filled one field at a
 * time through its setters. The same type can also stand for a native ad slot: nativeAds is a
 * plain flag, and the InMobi ad object sits beside it. The class is Serializable, so the whole
 * element can go into a Bundle or Intent. The ad object is transient, so it is left out of that
 * serialization and comes back null in any deserialized copy.
 */
package com.telneno.thaitvplus.dao;

import com.inmobi.monetization.IMNative;
import java.io.Serializable;

/**
 * This class is the data holder for one content of a category grid, search result or related list
 */
@SuppressWarnings("serial")
public class ContentTopicElement implements Serializable {
	
	private String contentId;
	private String contentSeasonId;
	private String categoryId;
	private String nameTh;
	private String nameEn;
	private String contentType;
	private String detail;
	private String director;
	private String writer;
	private String actor;
	private String genre;
	private String release;
	/**
	 * The API rate is kept as text, while rating is a separate whole number, so the two can
	 * disagree.
	 */
	private String rate;
	private int rating;
	private String thumbnail;
	private String cover;
	/**
	 * The modifieldDate spelling is repeated in its getter and setter, so a rename must change all
	 * three.
	 */
	private String modifieldDate;
	/**
	 * Only setNativeAds changes this flag; setting inMobiNativeAd does not set it, so a caller has
	 * to set both for an ad element.
	 */
	private boolean nativeAds;
	/**
	 * Because this field is transient, an element read back from a Bundle loses its ad and must be
	 * given a new one before it is shown again.
	 */
	private transient IMNative inMobiNativeAd;
	
	public void setContentId(String contentId) {
		this.contentId = contentId;
	}
	public String getContentSeasonId() {
		return contentSeasonId;
	}
	public void setContentSeasonId(String contentSeasonId) {
		this.contentSeasonId = contentSeasonId;
	}
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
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
	public String getContentType() {
		return contentType;
	}
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public void setDirector(String director) {
		this.director = director;
	}
	public void setWriter(String writer) {
		this.writer = writer;
	}
	public void setActor(String actor) {
		this.actor = actor;
	}
	public void setGenre(String genre) {
		this.genre = genre;
	}
	public void setRelease(String release) {
		this.release = release;
	}
	public void setRate(String rate) {
		this.rate = rate;
	}
	public void setRating(int rating) {
		this.rating = rating;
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
	public String getModifieldDate() {
		return modifieldDate;
	}
	public void setModifieldDate(String modifieldDate) {
		this.modifieldDate = modifieldDate;
	}
	public boolean isNativeAds() {
		return nativeAds;
	}
	public void setNativeAds(boolean nativeAds) {
		this.nativeAds = nativeAds;
	}
	public IMNative getInMobiNativeAd() {
		return inMobiNativeAd;
	}
	public void setInMobiNativeAd(IMNative inMobiNativeAd) {
		this.inMobiNativeAd = inMobiNativeAd;
	}
}
