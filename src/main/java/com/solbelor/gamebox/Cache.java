/*
 * Creates a gamebox folder in external storage, along with any missing parent folders, if it does
 * not already exist.
 */
package com.solbelor.gamebox;

import android.os.Environment;

import java.io.File;

public class Cache {

	public static void creatCacheFolder() {
		File dir = new File(Environment.getExternalStorageDirectory(), "gamebox");
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}
}
