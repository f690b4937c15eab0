package com.telneno.thaitvplus.dao;

import java.io.Serializable;

/**
 * This class is the data holder for a single tab play item (image, title and detail)
 */
@SuppressWarnings("serial")
public class TabPlayDataElement implements Serializable {
	
	/**
	 * Fields are package-private, so classes in this package can read or write them without the
	 * accessors.
	 */
	String imageUrl;
	String title;
	String detail;
	
	
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}

}
