/*
 * A holder for one page of a category grid or of search results: status and version strings,
 * background, the category's id, names, description, icons and content type, plus the listed
 * content topics and a recommendation block. It isn't Serializable.
 */
package com.telneno.thaitvplus.dao;

import java.util.ArrayList;

/**
 * This class is the data holder for one page of a category grid or of search results
 */
public class ContentListPageElement {
	
	private String status;
	private String status_detail;
	private String version;
	private String update;
	private String background_image;
	private String background_color;
	private String id;
	private String nameTh;
	private String nameEn;
	/**
	 * The name keeps the "desription" spelling, so its setter is setDesription.
	 */
	private String desription;
	private String icon;
	private String icon_touch;
	private String contentType;
	/**
	 * Returned as the same list that was set. It is null until set.
	 */
	private ArrayList<ContentTopicElement> contentTopicElements;
	/**
	 * Settable only. No getter for it appears here.
	 */
	private RecommendDataElement recommendDataElement;
	
	public void setStatus(String status) {
		this.status = status;
	}
	public void setStatus_detail(String status_detail) {
		this.status_detail = status_detail;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public void setUpdate(String update) {
		this.update = update;
	}
	public void setBackground_image(String background_image) {
		this.background_image = background_image;
	}
	public void setBackground_color(String background_color) {
		this.background_color = background_color;
	}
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
	public void setDesription(String desription) {
		this.desription = desription;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setIcon_touch(String icon_touch) {
		this.icon_touch = icon_touch;
	}
	public String getContentType() {
		return contentType;
	}
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
	public ArrayList<ContentTopicElement> getContentTopicElements() {
		return contentTopicElements;
	}
	public void setContentTopicElements(ArrayList<ContentTopicElement> contentTopicElements) {
		this.contentTopicElements = contentTopicElements;
	}
	public void setRecommendDataElement(RecommendDataElement recommendDataElement) {
		this.recommendDataElement = recommendDataElement;
	}
}
