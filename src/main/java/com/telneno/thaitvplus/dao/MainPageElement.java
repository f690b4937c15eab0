package com.telneno.thaitvplus.dao;

/**
 * This class is the data holder for one row of the home page: the category it shows
 */
public class MainPageElement {
	
	/**
	 * Null until set. getCategoryElement then returns null.
	 */
	private CategoryElement categoryElement;
	
	public CategoryElement getCategoryElement() {
		return categoryElement;
	}
	public void setCategoryElement(CategoryElement categoryElement) {
		this.categoryElement = categoryElement;
	}
}
