/* Stand-in for the maker's game engine (glengine3d): no GL, no rendering; see README. */
package com.solbelor.glengine3d.debug;

public class Debug {
	public static boolean printFPS = false;
	public static boolean debugMode = false;
}
