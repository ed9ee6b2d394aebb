/* Stand-in for the maker's game engine (glengine3d): no GL, no rendering; see README. */
package com.solbelor.glengine3d.math;

public class MathUtil {
	/** Uniform in [min, max). */
	public static float random(float min, float max) {
		return min + (float) Math.random() * (max - min);
	}
}
