/* Stand-in for the maker's game engine (glengine3d): no GL, no rendering; see README. */
package com.solbelor.glengine3d.framework;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.solbelor.glengine3d.BuildOpition;
import com.solbelor.glengine3d.engine.scene.SceneManager;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Boots the game and runs its loop on the main thread at BuildOpition.fps. A plain view stands in
 * for the GL surface: it shows the background colour and maps its touches into the design space.
 */
public abstract class GLGameActivity extends Activity {
	private IGameController controller;
	private final Handler loop = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			SceneManager.getInstance().onFrame();
			loop.postDelayed(this, 1000 / BuildOpition.fps);
		}
	};

	public abstract void bootStrap();

	public void setController(IGameController controller) {
		this.controller = controller;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bootStrap();
		controller.loadResources();
		// No GL context here: every call of this GL10 does nothing, so a read gives a blank frame.
		controller.shortload((GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
				new Class<?>[] { GL10.class }, (proxy, method, args) -> null));
		controller.shortLoadComplete();
		controller.concreatInit();

		View surface = new View(this);
		surface.setBackgroundColor(SceneManager.getInstance().getBackgroundColor());
		surface.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				SceneManager.getInstance().onTouch(e.getActionMasked(),
						e.getX() * SceneManager.WIDTH / v.getWidth(),
						SceneManager.HEIGHT - e.getY() * SceneManager.HEIGHT / v.getHeight());
				return true;
			}
		});
		setContentView(surface);
		loop.postDelayed(frame, 1000 / BuildOpition.fps);
	}

	@Override
	protected void onDestroy() {
		loop.removeCallbacks(frame);
		controller.afterDestroyed();
		super.onDestroy();
	}
}
