/*
 * Holds one stream link of a radio station and is Serializable so it can be stored with its
 * station. Only the link can be read back; the quality, station id and timestamps are only stored.
 */
package com.telneno.thaitvplus.dao;

import java.io.Serializable;

/**
 * This class is the data holder for one stream link of a radio station
 */
@SuppressWarnings("serial")
public class RadioStationLinkElement implements Serializable {
	
	private String qulity;
	private String link;
	private int radiostationId;
	private String createAt;
	private String updated_at;
	
	public void setQulity(String qulity) {
		this.qulity = qulity;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public void setRadiostationId(int radiostationId) {
		this.radiostationId = radiostationId;
	}
	public void setCreateAt(String createAt) {
		this.createAt = createAt;
	}
	public void setUpdated_at(String updated_at) {
		this.updated_at = updated_at;
	}
}
