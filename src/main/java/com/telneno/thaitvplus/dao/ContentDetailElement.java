/*
 * A holder for one item of a home page category row, either content or an InMobi native ad. Unlike
 * the chapter holders, it isn't Serializable, so it can't travel as a Serializable extra.
 */
package com.telneno.thaitvplus.dao;

import com.inmobi.monetization.IMNative;

/**
 * This class is the data holder for one content of a home page category row, or the native ad shown among them
 */
public class ContentDetailElement {
	
	private String contentId;
	private String contentSeasonId;
	private String nameTh;
	private String nameEn;
	private String contentType;
	private String director;
	private String writer;
	private String actor;
	private String release;
	private String thumbnail;
	private String cover;
	/**
	 * True when this row item is a native ad rather than content. Then inMobiNativeAd carries the
	 * ad.
	 */
	private boolean nativeAds;
	/**
	 * The InMobi SDK's native ad object. It is only meaningful when nativeAds is true.
	 */
	private IMNative inMobiNativeAd;
	
	public String getContentId() {
		return contentId;
	}
	public void setContentId(String contentId) {
		this.contentId = contentId;
	}
	public String getContentSeasonId() {
		return contentSeasonId;
	}
	public void setContentSeasonId(String contentSeasonId) {
		this.contentSeasonId = contentSeasonId;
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
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
	public String getDirector() {
		return director;
	}
	public void setDirector(String director) {
		this.director = director;
	}
	public String getWriter() {
		return writer;
	}
	public void setWriter(String writer) {
		this.writer = writer;
	}
	public void setActor(String actor) {
		this.actor = actor;
	}
	public void setRelease(String release) {
		this.release = release;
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
