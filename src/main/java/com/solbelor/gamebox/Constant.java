/*
 * Builds the package name used as the game's key in gamebox server calls, adding "MM" on the MM
 * market build.
 */
package com.solbelor.gamebox;

import android.content.Context;

import com.solbelor.util.BuildUtil;

public class Constant {

	protected static String PACKAGENAME = null;

	public static synchronized String getPackageName(Context ctx) {
		PACKAGENAME = ctx.getPackageName();
		if (BuildUtil.isMMarketVersion()) {
			PACKAGENAME = PACKAGENAME + "MM";
		}
		return PACKAGENAME;
	}
}
