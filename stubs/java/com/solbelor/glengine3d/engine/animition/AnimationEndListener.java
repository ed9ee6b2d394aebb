/* Stand-in for the maker's game engine (glengine3d): no GL, no rendering; see README. */
package com.solbelor.glengine3d.engine.animition;

public interface AnimationEndListener {
	void onAnimationEnd();
}
