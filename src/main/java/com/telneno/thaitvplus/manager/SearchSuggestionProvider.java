/*
 * Recent-search suggestion provider that saves each query with a second line; AUTHORITY must match
 * the provider's declared authority.
 */
package com.telneno.thaitvplus.manager;

import android.content.SearchRecentSuggestionsProvider;

public class SearchSuggestionProvider extends SearchRecentSuggestionsProvider {
	
	public final static String AUTHORITY = "com.telneno.thaitvplus";
	public final static int MODE = DATABASE_MODE_QUERIES | DATABASE_MODE_2LINES;
	
	public SearchSuggestionProvider() {
		setupSuggestions(AUTHORITY, MODE);
	}
}
