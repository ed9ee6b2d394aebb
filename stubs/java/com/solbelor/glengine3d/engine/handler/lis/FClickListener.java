/* Stand-in for the maker's game engine (glengine3d): no GL, no rendering; see README. */
package com.solbelor.glengine3d.engine.handler.lis;

public interface FClickListener {
	void onClick(float x, float y);
}
