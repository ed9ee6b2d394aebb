/*
 * This base class prepares and drives the game's Robolectric tests. Before each test it resets the
 * statics the game keeps between runs. It also offers helpers that start GameActivity, run frames
 * by idling the main looper, tap in the 480 by 854 design space, and read private fields by
 * reflection. Constants and the GameScene and GameMenu singletons outlive any one activity, so
 * without resetStatics the score, chances and payment state would carry over into the next test.
 */
package com.solbelor.flappybird;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solbelor.flappybird.mmpay.MMPayData;
import com.solbelor.gamebox.GameboxUtil;
import com.solbelor.gamebox.HighScore;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.rpc.gamebox.GameBoxTransport;
import com.solbelor.util.BuildUtil;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts GameActivity as the app does and drives it by frames and taps in design space. */
public abstract class GameTestBase {
	protected GameActivity activity;

	/**
	 * This runs before each test. A rebornChance of 2 is the starting number of chances that the
	 * reborn tests count down from.
	 */
	@Before
	public void resetStatics() {
		Constants.score = 0;
		Constants.best = 0;
		Constants.isNew = false;
		Constants.rebornChance = 2;
		Constants.userName = "";
		MMPayData.payType = 0;
		SMSPurchase.setPaid(false);
		GameBoxTransport.INSTANCE.reset();
		BuildUtil.mmMarket = false;
		HighScore.listGame = null;
		GameboxUtil.isTaskCanceled = false;
		// Every test starts with a device id; ScoreBoardTest sets it to null to check the
		// missing-id toast.
		setDeviceId("device-1");
	}

	/**
	 * This writes ANDROID_ID into Robolectric's secure settings, and passing null is how a test
	 * removes it.
	 */
	protected static void setDeviceId(String id) {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, id);
	}

	protected GameActivity startGame() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		return activity;
	}

	/** Runs n frames of the game loop (30 a second). */
	protected static void frames(int n) {
		// 1000 / 30 is integer division and gives 33, so n frames idle n times 33 ms. For example,
		// 30 frames advance 990 ms, and 165 frames advance 5445 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(n * (1000 / 30)));
	}

	protected void tap(float x, float y) {
		View surface = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Design space is 480 by 854 with y pointing up, while views have y pointing down, so y is
		// flipped. On an 854-high view, design (240, 600) lands at view y 254.
		float vx = x * surface.getWidth() / 480f, vy = (854 - y) * surface.getHeight() / 854f;
		long now = SystemClock.uptimeMillis();
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, vx, vy, 0));
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, vx, vy, 0));
		// This runs the work the touch posted, so the test's assertions see its effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static boolean shown(String menuNode) {
		// This reads the menu singleton's private GameNode2D field with the given name and reports
		// whether it is visible.
		return GameTestBase.<GameNode2D> field(GameMenu.INSTANCE, menuNode).isVisible();
	}

	static String text(String menuText) {
		// There are two reflective steps here: first the named text node of the menu, then that
		// node's private text field.
		return field(field(GameMenu.INSTANCE, menuText), "text");
	}

	static Bird bird() {
		return GameScene.INSTANCE.bird;
	}

	/** Puts rock pair i with its gap centre at (x, y). */
	static void rockAt(int i, float x, float y) {
		// The coordinates are in design space, and the pair's node is moved directly to them.
		GameScene.INSTANCE.rocks.rocks[i].gameNode.moveTo(x, y);
	}

	/** From the main menu: Play, the fade (20 frames) and the first tap, which jumps. */
	protected void playAndJump() {
		tap(140, 280);
		frames(20);
		tap(240, 600);
	}

	/** Waits for work on other threads, running the main looper meanwhile. */
	protected static void await(Callable<Boolean> done) {
		// The 5 s limit uses wall time rather than the looper clock, because the awaited work runs
		// on real threads.
		long end = System.currentTimeMillis() + 5000;
		try {
			while (!done.call()) {
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("timed out");
				}
				// Idling between checks lets the main looper handle whatever those threads post
				// back, such as toasts or list updates.
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(10);
			}
		} catch (Exception e) {
			// Only exceptions from the check or from an interrupted sleep reach this point. The
			// timeout's AssertionError is an Error, not an Exception, so it passes straight
			// through.
			throw new AssertionError(e);
		}
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		try {
			Class<?> c = owner.getClass();
			// The loop walks up the superclass chain because getDeclaredField sees only fields
			// declared by that exact class. A null superclass means no class in the chain declares
			// the name.
			while (true) {
				try {
					Field f = c.getDeclaredField(name);
					f.setAccessible(true);
					// Because of erasure, this cast is not checked here; a wrong type fails with
					// ClassCastException where the caller uses the value.
					return (T) f.get(owner);
				} catch (NoSuchFieldException e) {
					c = c.getSuperclass();
					if (c == null) {
						throw new AssertionError(name);
					}
				}
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
