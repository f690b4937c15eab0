/*
 * Holds one radio station and the list of its stream links, filled through setters. The station is
 * Serializable, ArrayList is Serializable, and each RadioStationLinkElement is Serializable too,
 * so a station can be written whole, links included. Only the title, image, frequency, genre, id
 * and link list can be read back; the other fields only have setters.
 */
package com.telneno.thaitvplus.dao;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This class is the data holder for one radio station with its stream links
 */
@SuppressWarnings("serial")
public class RadioStationElement implements Serializable {
	
	private int id;
	private String title;
	private String image;
	private String frequency;
	private String genreTitle;
	/**
	 * The numeric status and the textual stationStatus are stored separately, and neither setter
	 * checks the other.
	 */
	private int status;
	private String stationStatus;
	private String stationStatusDateline;
	private String stationType;
	/**
	 * The average score is a double, while ratingCount is the whole number of ratings behind it.
	 */
	private double ratingScore;
	private int ratingCount;
	private int displayOrder;
	private int onlineUser;
	private String updatedAt;
	private String createdAt;
	/**
	 * This list is null until setRadioStationLinkList is called. The getter hands out this same
	 * list, so a caller that changes it also changes the station.
	 */
	private ArrayList<RadioStationLinkElement> radioStationLinkList;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getFrequency() {
		return frequency;
	}
	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}
	public String getGenreTitle() {
		return genreTitle;
	}
	public void setGenreTitle(String genreTitle) {
		this.genreTitle = genreTitle;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setStationStatus(String stationStatus) {
		this.stationStatus = stationStatus;
	}
	public void setStationStatusDateline(String stationStatusDateline) {
		this.stationStatusDateline = stationStatusDateline;
	}
	public void setStationType(String stationType) {
		this.stationType = stationType;
	}
	public void setRatingScore(double ratingScore) {
		this.ratingScore = ratingScore;
	}
	public void setRatingCount(int ratingCount) {
		this.ratingCount = ratingCount;
	}
	public void setDisplayOrder(int displayOrder) {
		this.displayOrder = displayOrder;
	}
	public void setOnlineUser(int onlineUser) {
		this.onlineUser = onlineUser;
	}
	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}
	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}
	public ArrayList<RadioStationLinkElement> getRadioStationLinkList() {
		return radioStationLinkList;
	}
	public void setRadioStationLinkList(ArrayList<RadioStationLinkElement> radioStationLinkList) {
		this.radioStationLinkList = radioStationLinkList;
	}
}
