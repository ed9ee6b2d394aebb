/* Stand-in for the maker's game engine (glengine3d): no GL, no rendering; see README. */
package com.solbelor.glengine3d;

public class BuildOpition {
	public static boolean withAd = false;
	public static int defaultAtlasCapacity = 100;
	/** Frames a second of the update loop. */
	public static int fps = 30;
}
