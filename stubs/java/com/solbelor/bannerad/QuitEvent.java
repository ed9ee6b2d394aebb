/* Stand-in for the maker's ad library (com.solbelor.bannerad): what the exit ad calls to quit. */
package com.solbelor.bannerad;

public interface QuitEvent {
	void quit();
}
