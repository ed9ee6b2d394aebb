/* Stand-in for the maker's helper library (com.solbelor.util): string checks. */
package com.solbelor.util;

public class StringUtil {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}
}
