/*
 * Serializable value object for one content link record: quality label, id, owning content id,
 * rating, link string, and created/updated timestamps kept as strings. It has no logic; each
 * getter returns what its setter last stored, and fields never set stay null or 0.
 */
package com.telneno.thaitvplus.dao;

import java.io.Serializable;

/**
 * This class is the data holder for single tv content link element
 */
@SuppressWarnings("serial")
public class TVContentLinkElement implements Serializable {
	
	private String quality;
	private int id;
	private String createdAt;
	private String updatedAt;
	private int rating;
	/**
	 * Id of the content this link belongs to; it is set separately from id, and nothing here ties
	 * the two together.
	 */
	private int contentId;
	private String link;
	
	public String getQuality() {
		return quality;
	}
	public void setQuality(String quality) {
		this.quality = quality;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getCreatedAt() {
		return createdAt;
	}
	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}
	public String getUpdatedAt() {
		return updatedAt;
	}
	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}
	public int getRating() {
		return rating;
	}
	public void setRating(int rating) {
		this.rating = rating;
	}
	public int getContentId() {
		return contentId;
	}
	public void setContentId(int contentId) {
		this.contentId = contentId;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}

}
