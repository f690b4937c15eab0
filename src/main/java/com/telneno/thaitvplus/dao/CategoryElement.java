/*
 * A plain holder for one home page category: its id, Thai and English names, description, icons,
 * content and view types, and the list of contents shown in its row. Every field is a string
 * except that list.
 */
package com.telneno.thaitvplus.dao;

import java.util.ArrayList;

/**
 * This class is the data holder for one home page category and the contents of its row
 */
public class CategoryElement {
	
	private String id;
	private String nameTh;
	private String nameEn;
	private String description;
	private String icon;
	private String icon_touch;
	private String contentType;
	private String viewType;
	/**
	 * Returned and stored as the same list object, with no copy. It is null until it is set.
	 */
	private ArrayList<ContentDetailElement> contentDetailElements;
	
	public String getId() {
		return id;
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
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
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
	public String getViewType() {
		return viewType;
	}
	public void setViewType(String viewType) {
		this.viewType = viewType;
	}
	public ArrayList<ContentDetailElement> getContentDetailElements() {
		return contentDetailElements;
	}
	public void setContentDetailElements(ArrayList<ContentDetailElement> contentDetailElements) {
		this.contentDetailElements = contentDetailElements;
	}
}
