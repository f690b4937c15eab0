/*
 * Serializable value object pairing a content id with its view count and string created/updated
 * timestamps. It has plain getters and setters only; unset fields stay null or 0, and nothing
 * checks that views is non-negative.
 */
package com.telneno.thaitvplus.dao;

import java.io.Serializable;

/**
 * This class is the data holder for single tv content view element
 */
@SuppressWarnings("serial")
public class TVContentViewElement implements Serializable {
	
	private String createdAt;
	private int views;
	private String updatedAt;
	private int contentId;
	
	public String getCreatedAt() {
		return createdAt;
	}
	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}
	public int getViews() {
		return views;
	}
	public void setViews(int views) {
		this.views = views;
	}
	public String getUpdatedAt() {
		return updatedAt;
	}
	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}
	public int getContentId() {
		return contentId;
	}
	public void setContentId(int contentId) {
		this.contentId = contentId;
	}

}
