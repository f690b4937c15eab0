package com.telneno.thaitvplus.dao;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This class is the data holder for the parts of one chapter, split into content parts and ad parts
 */
@SuppressWarnings("serial")
public class ChapterItemWithAdsElement implements Serializable {
	
	/**
	 * Both lists are null until set. ArrayList and ChapterItemElement are both Serializable, so
	 * this holder serializes along with its parts.
	 */
	private ArrayList<ChapterItemElement> contentList;
	private ArrayList<ChapterItemElement> adsList;
	
	public ArrayList<ChapterItemElement> getContentList() {
		return contentList;
	}
	public void setContentList(ArrayList<ChapterItemElement> contentList) {
		this.contentList = contentList;
	}
	public ArrayList<ChapterItemElement> getAdsList() {
		return adsList;
	}
	public void setAdsList(ArrayList<ChapterItemElement> adsList) {
		this.adsList = adsList;
	}
}
