/* Stand-in for the maker's logging library (com.solbelor.logger): writes to the Android log. */
package com.solbelor.logger;

import android.util.Log;

public class LoggerFactory {
	public static final Logger logger = new Logger();

	public static class Logger {
		public void error(Class<?> cls, String msg) {
			Log.e(cls.getSimpleName(), String.valueOf(msg));
		}
	}
}
