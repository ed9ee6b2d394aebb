/*
 * These Robolectric tests pin the exact numbers that the game tests depend on. They cover the
 * collider distance check, the idle bob and tilt per frame, scoring one point per rock pass, which
 * billing codes spend a reborn chance, and the pixel reorder in screenshots. Each test asserts
 * exact values, so a changed constant in World, Bird, IAPListener or ScreenShot shows up here
 * first.
 */
package com.solbelor.flappybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.solbelor.flappybird.mmpay.IAPListener;
import com.solbelor.flappybird.mmpay.MMPayData;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the jobs rest on, where a fault would slip past the job tests. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends GameTestBase {
	@Test
	public void hitTestTouchesTheBoxAtExactlyTheRadius() {
		World world = World.getInstance();
		// World is a singleton, so it is cleaned before and after the test to keep colliders from
		// other tests out.
		world.Clean();
		assertFalse(world.hitTest(0, 0, 20));
		Sprite2D rock = new Sprite2D(new TextureRegion(null, 0, 0, 52, 430));
		rock.moveTo(100, 100);
		// The collider box is 78 by 622.5 and centred on the rock, so its half sizes are 39 and
		// 311.25.
		world.AddCollider(rock, 78, 622.5f);
		// A radius-20 circle centred 20 past the right edge still touches, because a distance
		// equal to the radius counts as a hit; at 20.1 it misses.
		assertTrue(world.hitTest(100 + 39 + 20, 100, 20));
		assertFalse(world.hitTest(100 + 39 + 20.1f, 100, 20));
		// Beyond a corner the distance is diagonal: (12, 16) from it is 20 away.
		assertTrue(world.hitTest(100 + 39 + 12, 100 + 311.25f + 16, 20));
		// One unit further out, (13, 16) from the corner is sqrt(425), about 20.6, so the circle
		// misses.
		assertFalse(world.hitTest(100 + 39 + 13, 100 + 311.25f + 16, 20));
		world.Clean();
	}

	@Test
	public void theIdleBirdSwingsWithinFiveAndTheTiltStopsAtNinety() {
		startGame();
		float[] steps = new float[8];
		float y = bird().gameNode.centerY();
		for (int i = 0; i < steps.length; i++) {
			frames(1);
			steps[i] = bird().gameNode.centerY() - y;
			y += steps[i];
		}
		// The per-frame move grows by 1.5 until it is clamped at 5, then shrinks by 1.5 each frame
		// and turns negative. Arrays.toString compares exact floats, so any drift also fails.
		assertEquals("[1.5, 3.0, 4.5, 5.0, 3.5, 2.0, 0.5, -1.0]", java.util.Arrays.toString(steps));

		playAndJump();
		frames(1);
		// One frame after the jump, the node's private rotate field holds an upward tilt of 36.2
		// degrees.
		assertEquals(36.2f, (float) field(bird().gameNode, "rotate"), 0.01);
		frames(35);
		// After 35 more frames, the tilt has stopped at exactly -90 rather than going past it.
		assertEquals(-90f, (float) field(bird().gameNode, "rotate"), 0);
	}

	@Test
	public void aRockScoresOncePerPass() {
		startGame();
		playAndJump();
		// Both pairs are placed at the bird's height, one on each side of x 153, where GameTest
		// scores a pass in one frame; three frames later the score must still be 1.
		rockAt(0, 156, bird().gameNode.centerY());
		rockAt(1, 150, bird().gameNode.centerY());
		frames(3);
		assertEquals(1, Constants.score);
	}

	@Test
	public void billingActsOnlyOnAnOrderAndTakesBothPaidCodes() {
		startGame();
		IAPListener listener = new IAPListener(activity);
		// With payType 0, even code 1001 leaves the chances at 2.
		listener.onBillingFinish(1001, null);
		assertEquals(2, Constants.rebornChance);

		MMPayData.payType = 1;
		// While payType is 1, codes 1214 and 1001 both count as paid, and each one spends a
		// chance.
		listener.onBillingFinish(1214, null);
		assertEquals(1, Constants.rebornChance);
		listener.onBillingFinish(1001, null);
		assertEquals(0, Constants.rebornChance);
		// Code 401 spends nothing, and by this point the end panel must be showing.
		listener.onBillingFinish(401, null);
		assertEquals(0, Constants.rebornChance);
		assertTrue(shown("endNode"));
	}

	@Test
	public void screenShotSwapsRedAndBlueAndFlipsTheRows() {
		// GL rows bottom first, each pixel the bytes R, G, B, A read as a little-endian int.
		int[] gl = { 0x8000ffff, 0xffff0000 };
		// The GL10 proxy answers every call by writing the two pixels into argument 6, which is
		// the buffer that glReadPixels fills.
		ScreenShot._gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					((IntBuffer) args[6]).put(gl);
					return null;
				});
		// Reading a 1 by 2 region means the two ints are GL row 0 (the bottom row) and GL row 1.
		Bitmap shot = ScreenShot.SavePixels(0, 0, 1, 2);
		// The bitmap's top row is the last GL row. 0xffff0000 is the bytes R=0, G=0, B=255, A=255,
		// which gives opaque blue, 0xff0000ff.
		assertEquals(0xff0000ff, shot.getPixel(0, 0));
		// 0x8000ffff is the bytes R=255, G=255, B=0, A=0x80, which becomes 0x80ffff00 on the
		// bitmap's bottom row.
		assertEquals(0x80ffff00, shot.getPixel(0, 1));
	}
}
