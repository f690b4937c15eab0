package com.telneno.thaitvplus.dao;

import java.util.ArrayList;

/**
 * This class is the data holder for the recommended block of a category grid page
 */
public class RecommendDataElement {
	
	/**
	 * Not Serializable. The items it holds are ContentTopicElement, the same type as the grid
	 * items.
	 */
	private String nameTh;
	private String nameEn;
	private ArrayList<ContentTopicElement> contentTopicElements;
	
	public void setNameTh(String nameTh) {
		this.nameTh = nameTh;
	}
	public void setNameEn(String nameEn) {
		this.nameEn = nameEn;
	}
	public void setContentTopicElements(ArrayList<ContentTopicElement> contentTopicElements) {
		this.contentTopicElements = contentTopicElements;
	}
}
