/* Stand-in for the maker's helper library (com.solbelor.util): build switches. */
package com.solbelor.util;

public class BuildUtil {
	/** Off in this build; a test may turn it on. */
	public static boolean mmMarket = false;

	public static boolean isMMarketVersion() {
		return mmMarket;
	}
}
