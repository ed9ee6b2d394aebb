/* Stand-in for the maker's helper library (com.solbelor.util): work run by ProgressableTask. */
package com.solbelor.util;

public abstract class ProgressableRunnable implements Runnable {

	/** Called on the main thread when the user cancels the progress dialog. */
	public abstract void onCancel();
}
