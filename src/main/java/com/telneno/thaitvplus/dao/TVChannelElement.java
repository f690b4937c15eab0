/*
 * Holds one TV channel: its title, logo and logo size, its view element and its list of stream
 * links. Unlike the radio and content holders it is not Serializable, so a whole channel cannot be
 * passed through putSerializable.
 */
package com.telneno.thaitvplus.dao;

import java.util.ArrayList;

/**
 * This class is the data holder for one TV channel with its view counter and stream links
 */
public class TVChannelElement {
	
	private int id;
	private int status;
	private String title;
	private String updatedAt;
	private String createdAt;
	private int priority;
	private int views;
	private String logo;
	/**
	 * The logo height and width are stored as whole numbers beside the logo address; nothing here
	 * ties them to the image.
	 */
	private int logoH;
	private int logoW;
	private String description;
	private TVContentViewElement contentViewElement;
	/**
	 * The player activity casts each entry of its link list to TVContentLinkElement and makes one
	 * button per entry, so the order of this list is the order of the buttons.
	 */
	private ArrayList<TVContentLinkElement> tvContentLinkElements;
	
	public void setId(int id) {
		this.id = id;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}
	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public void setViews(int views) {
		this.views = views;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public void setLogoH(int logoH) {
		this.logoH = logoH;
	}
	public void setLogoW(int logoW) {
		this.logoW = logoW;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setContentViewElement(TVContentViewElement contentViewElement) {
		this.contentViewElement = contentViewElement;
	}
	public ArrayList<TVContentLinkElement> getTvContentLinkElements() {
		return tvContentLinkElements;
	}
	public void setTvContentLinkElements(ArrayList<TVContentLinkElement> tvContentLinkElements) {
		this.tvContentLinkElements = tvContentLinkElements;
	}
}
