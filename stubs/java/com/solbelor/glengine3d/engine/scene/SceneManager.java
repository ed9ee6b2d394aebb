/* Stand-in for the maker's game engine (glengine3d): no GL, no rendering; see README. */
package com.solbelor.glengine3d.engine.scene;

import android.graphics.Color;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.handler.ILateUpdateHandler;

import java.util.ArrayList;

public class SceneManager {
	public static final float WIDTH = 480, HEIGHT = 854;

	private static SceneManager _instance;

	private Scene2D scene;
	private int backgroundColor = Color.BLACK;
	private final ArrayList<ILateUpdateHandler> lateUpdates = new ArrayList<ILateUpdateHandler>();

	public static SceneManager getInstance() {
		if (_instance == null) {
			_instance = new SceneManager();
		}
		return _instance;
	}

	/** The new scene becomes the one shown; animations and late updates of the old one are dropped. */
	public Scene2D createScene2D(String name) {
		scene = new Scene2D(name);
		lateUpdates.clear();
		Animation.getInstance().clear();
		return scene;
	}

	public void setBackgroundColor(float r, float g, float b, float a) {
		backgroundColor = Color.argb(a, r, g, b);
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	/** The handler runs once, at the end of the next frame. */
	public void registerLateUpdate(ILateUpdateHandler handler) {
		lateUpdates.add(handler);
	}

	/** One frame: every update handler in the scene, the animations, then the late updates. */
	public void onFrame() {
		if (scene != null) {
			scene.root.update();
		}
		Animation.getInstance().step();
		ArrayList<ILateUpdateHandler> handlers = new ArrayList<ILateUpdateHandler>(lateUpdates);
		lateUpdates.clear();
		for (ILateUpdateHandler handler : handlers) {
			handler.onLateUpdate();
		}
	}

	/** A touch in design space (origin bottom-left, y up). */
	public void onTouch(int action, float x, float y) {
		if (scene != null) {
			scene.touch(action, x, y);
		}
	}
}
