/* Stand-in for the maker's helper library (com.solbelor.util): toasts. */
package com.solbelor.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	public static void alertShort(Context ctx, String text) {
		Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
	}

	public static void alertShort(Context ctx, int resId) {
		Toast.makeText(ctx, resId, Toast.LENGTH_SHORT).show();
	}

	public static void alertLong(Context ctx, String text) {
		Toast.makeText(ctx, text, Toast.LENGTH_LONG).show();
	}
}
