/* Stand-in for the maker's game engine (glengine3d): no GL, no rendering; see README. */
package com.solbelor.glengine3d.engine.scene;

import android.view.MotionEvent;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;

public class Scene2D {
	public final String name;
	public final GameNode2D root = new GameNode2D();
	private Sprite2D pressed;

	public Scene2D(String name) {
		this.name = name;
	}

	/**
	 * A down goes to the topmost sprite under it that takes touches; the up goes to that sprite,
	 * and a click follows when the up lands on it too.
	 */
	void touch(int action, float x, float y) {
		if (action == MotionEvent.ACTION_DOWN) {
			pressed = root.hit(x, y);
			if (pressed != null) {
				pressed.onDown(x, y);
			}
		} else if (action == MotionEvent.ACTION_UP && pressed != null) {
			Sprite2D sprite = pressed;
			pressed = null;
			sprite.onUp(x, y);
			if (root.hit(x, y) == sprite) {
				sprite.onClick(x, y);
			}
		}
	}
}
