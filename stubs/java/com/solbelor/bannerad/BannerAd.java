/* Stand-in for the maker's ad library (com.solbelor.bannerad): no ads; the exit ad quits at once. */
package com.solbelor.bannerad;

import android.app.Activity;
import android.content.Context;

public class BannerAd {

	public static void batchInit(Context ctx) {
	}

	public static void showExitAd(Activity act, QuitEvent event) {
		event.quit();
	}
}
