/*
 * Rejects null, empty and any-case "null"; blank text still passes.
 */
package com.telneno.thaitvplus.util;

public class LogicUtil {
	
	public static boolean isValuedString(String value) {
    	if (value == null || value.isEmpty() || value.equalsIgnoreCase("null")) {
    		return false;
    	}
    	return true;
    }
}
