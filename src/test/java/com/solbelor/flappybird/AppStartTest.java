/*
 * These Robolectric tests start the launcher page, press its buttons by their position in the
 * content view, and check which activity each press starts. The first test follows the start
 * intent into GameActivity and runs frames to see the game come alive. The second test goes
 * through the sign-up page. Both tests rely on button order: index 0 starts the game and index 1
 * opens sign-up.
 */
package com.solbelor.flappybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher page leads into the game, directly or through the sign-up page. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends GameTestBase {
	@Test
	public void launcherStartsTheGame() {
		FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();
		// Creating FirstPage must request portrait orientation and record in the default
		// preferences that the banner-ad dialog was shown.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(page)
				.getBoolean("banner_ad_enable_dialog_is_showed", false));

		// The content view's first child is the button column, and its buttons are taken by index,
		// so reordering them breaks both tests.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		buttons.getChildAt(0).performClick();
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(page.isFinishing());

		// The game activity is built from the exact intent the launcher started, so any extras on
		// it reach the game.
		activity = Robolectric.buildActivity(GameActivity.class, next).setup().get();
		frames(60);
		// Sixty frames is about two seconds at 30 a second. By then the idle bird must sit above
		// 400 in design space, where y grows upward.
		assertTrue(GameScene.INSTANCE.bird.gameNode.centerY() > 400);
	}

	@Test
	public void signUpGoesOnToTheGame() {
		FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();
		ViewGroup buttons = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		buttons.getChildAt(1).performClick();
		Intent signup = shadowOf(page).getNextStartedActivity();
		assertEquals(SignupActivity.class.getName(), signup.getComponent().getClassName());
		assertTrue(page.isFinishing());

		// The sign-up page's content view is its single button, so child 0 of the content is the
		// one pressed.
		SignupActivity form = Robolectric.buildActivity(SignupActivity.class, signup).setup().get();
		((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertEquals(GameActivity.class.getName(),
				shadowOf(form).getNextStartedActivity().getComponent().getClassName());
		assertTrue(form.isFinishing());
	}
}
