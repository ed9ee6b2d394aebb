/* Stand-in for the maker's game engine (glengine3d): no GL, no rendering; see README. */
package com.solbelor.glengine3d.framework;

import javax.microedition.khronos.opengles.GL10;

public interface IGameController {
	void loadResources();

	void shortload(GL10 gl);

	void shortLoadComplete();

	void concreatInit();

	void afterDestroyed();
}
