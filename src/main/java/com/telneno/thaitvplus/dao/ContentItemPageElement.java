/*
 * A serializable holder for one season page: status and version strings, the season's names and
 * credits, images, category and favorite fields, plus two lists, the related contents and the
 * chapters. Serializing it needs every element in both lists to be Serializable.
 * ChapterListElement is.
 */
package com.telneno.thaitvplus.dao;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This class is the data holder for one season page: its details, related contents and chapters
 */
@SuppressWarnings("serial")
public class ContentItemPageElement implements Serializable {
	
	/**
	 * Status, version and update come with the page as strings, and only update has a getter here.
	 */
	private String status;
	private String status_detail;
	private String version;
	private String update;
	private String contentSeasonId;
	private String nameTh;
	private String nameEn;
	private String detail;
	private String director;
	private String writer;
	private String actor;
	private String genre;
	private String release;
	private String rate;
	private String thumbnail;
	private String cover;
	private String categoryId;
	/**
	 * Kept as a string, with no conversion to a boolean.
	 */
	private String favorite;
	/**
	 * Related contents, returned as the same list that was set, with no copy.
	 */
	private ArrayList<ContentTopicElement> relateContentElements;
	/**
	 * The chapters in the order they were set. Each one carries its own content and ad parts.
	 */
	private ArrayList<ChapterListElement> chapterListElements;
	
	public void setStatus(String status) {
		this.status = status;
	}
	public void setStatus_detail(String status_detail) {
		this.status_detail = status_detail;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getUpdate() {
		return update;
	}
	public void setUpdate(String update) {
		this.update = update;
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
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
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
	public void setGenre(String genre) {
		this.genre = genre;
	}
	public void setRelease(String release) {
		this.release = release;
	}
	public void setRate(String rate) {
		this.rate = rate;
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
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	public void setFavorite(String favorite) {
		this.favorite = favorite;
	}
	public ArrayList<ContentTopicElement> getRelateContentElements() {
		return relateContentElements;
	}
	public void setRelateContentElements(ArrayList<ContentTopicElement> relateContentElements) {
		this.relateContentElements = relateContentElements;
	}
	public ArrayList<ChapterListElement> getChapterListElements() {
		return chapterListElements;
	}
	public void setChapterListElements(ArrayList<ChapterListElement> chapterListElements) {
		this.chapterListElements = chapterListElements;
	}
}
