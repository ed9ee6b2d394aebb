/*
 * These Robolectric tests play the game through GameTestBase. They set Constants statics and rock
 * positions directly, tap in design space and advance whole frames, then read menu nodes and texts
 * by reflection. They cover the main menu, scoring, the reborn offer with and without payment,
 * sharing, the WeChat post, background upload of a new best, and the back and home keys. Frame
 * counts are exact timings, so changing a fade or countdown length in the game means changing the
 * counts here too.
 */
package com.solbelor.flappybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.solbelor.rpc.gamebox.GameBoxTransport;
import com.solbelor.rpc.gamebox.model.GameBoxScore;

import java.util.List;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The game's own jobs, from boot to the end panel, driven by taps and frames. */
@RunWith(RobolectricTestRunner.class)
public class GameTest extends GameTestBase {
	/**
	 * Scores are submitted under this package. ScoreBoardTest also uses it, adding an MM suffix
	 * for MM builds.
	 */
	static final String PACKAGE = "com.solbelor.flappybird.cn";

	/** Flies into a rock and falls off the screen. */
	void crash() {
		// Rock pair 0 goes to x 140 with its gap centre 300 below the bird, so the bird meets
		// solid rock; the 45 frames then let the crash play out.
		rockAt(0, 140, bird().gameNode.centerY() - 300);
		frames(45);
	}

	@Test
	public void bootShowsTheMainMenuWithTheStoredBest() {
		// This seeds the stored best in the game's own preferences file before the activity reads
		// it at start.
		RuntimeEnvironment.getApplication().getSharedPreferences("FlappyBirdInfo", Context.MODE_PRIVATE)
				.edit().putInt("bestScore", 7).commit();
		startGame();
		assertEquals(7, Constants.best);
		assertTrue(shown("mainNode"));
		assertFalse(shown("readyNode"));
		assertFalse(shown("endNode"));
	}

	@Test
	public void playFadesToReadyThenTapsJumpAndPassingRocksScore() {
		startGame();
		tap(140, 280);
		// After Play the fade takes ten frames: the main menu is still up after nine and hidden
		// after the tenth.
		frames(9);
		assertTrue(shown("mainNode"));
		frames(1);
		assertFalse(shown("mainNode"));
		assertTrue(shown("readyNode"));
		assertEquals("0", text("scoreText"));
		frames(10);

		float y = bird().gameNode.centerY();
		tap(240, 600);
		// In play, a tap lifts the bird by exactly 20 at once, before any frame runs.
		assertEquals(y + 20, bird().gameNode.centerY(), 0.01);
		// With the gap centred on the bird at x 153, one frame counts the pass, and the new best
		// of 1 is saved at once.
		rockAt(0, 153, y);
		frames(1);
		assertEquals(1, Constants.score);
		assertEquals("1", text("scoreText"));
		assertEquals(1, RuntimeEnvironment.getApplication()
				.getSharedPreferences("FlappyBirdInfo", Context.MODE_PRIVATE).getInt("bestScore", 0));
	}

	@Test
	public void aCrashEndsInTheRebornOfferWhoseCountdownEndsInTheEndPanel() {
		startGame();
		playAndJump();
		Constants.best = 9;
		Constants.score = 4;
		crash();
		assertTrue(shown("rebornNode"));
		assertFalse(shown("endNode"));
		// 165 frames is about five and a half seconds, long enough for the reborn countdown to run
		// out.
		frames(165);
		assertFalse(shown("rebornNode"));
		assertTrue(shown("endNode"));
		assertEquals("4", text("scoreEndText"));
		assertEquals("9", text("scoreBestText"));
	}

	@Test
	public void leavingTheScreenWithNoChanceLeftShowsTheEndPanel() {
		startGame();
		playAndJump();
		Constants.rebornChance = 0;
		frames(40);
		// With no chance left, the bird left untapped reaches BIRD_DIE in its private state field
		// within 40 frames.
		assertEquals(Constants.BIRD_DIE, (int) field(bird(), "state"));
		frames(20);
		assertFalse(shown("rebornNode"));
		assertTrue(shown("endNode"));
	}

	@Test
	public void anUnpaidRebornClosesTheOfferIntoTheEndPanel() {
		startGame();
		playAndJump();
		crash();
		// In the reborn offer, (240, 480) is the reborn button. Without payment the offer closes,
		// and the chances stay at 2 because none was spent.
		tap(240, 480);
		assertFalse(shown("rebornNode"));
		assertTrue(shown("endNode"));
		assertEquals(2, Constants.rebornChance);
	}

	@Test
	public void aPaidRebornRevivesWithTheScoreKept() {
		SMSPurchase.setPaid(true);
		startGame();
		playAndJump();
		Constants.score = 3;
		crash();
		tap(240, 480);
		// A paid reborn spends one of the two starting chances.
		assertEquals(1, Constants.rebornChance);
		frames(10);
		assertTrue(shown("readyNode"));
		assertEquals(3, Constants.score);
		// The revived bird restarts at height 427, which is half of the 854 design height.
		assertEquals(427, bird().gameNode.centerY(), 0.01);
	}

	@Test
	public void shareOffersTheBestScore() {
		startGame();
		playAndJump();
		Constants.best = 12;
		Constants.rebornChance = 0;
		crash();
		// On the end panel, (240, 280) is the share button. The chooser it starts wraps an intent
		// whose text must contain the best score of 12.
		tap(240, 280);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("12"));
	}

	@Test
	public void weChatPostsTheScreenToTheTimelineWithAThumbnail() {
		startGame();
		playAndJump();
		Constants.rebornChance = 0;
		crash();
		// Clearing the log first means only the post made by this tap is counted.
		ShadowLog.clear();
		tap(240, 200);
		frames(1);
		List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("WXAPI");
		assertEquals(1, sent.size());
		// The single WXAPI log line must show a request to scene 1 that carries an image object
		// and a thumbnail with a byte count.
		assertTrue(sent.get(0).msg, sent.get(0).msg.matches("sendReq \\d+ scene 1 WXImageObject .* thumb \\d+ bytes"));
	}

	/** With no chance left, passes one rock for a new best of 1, then crashes into the end panel. */
	void newBestThenEnd(String storedName) {
		startGame();
		// The upload reads the name stored here under gamebox_name; the empty-name test uses an
		// empty string to mean no name.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("gamebox_name", storedName)
				.commit();
		playAndJump();
		Constants.rebornChance = 0;
		rockAt(0, 153, bird().gameNode.centerY());
		frames(1);
		crash();
	}

	@Test
	public void aNewBestIsUploadedInTheBackgroundUnderTheStoredName() throws Exception {
		newBestThenEnd("Ann");
		// The upload runs on another thread, so await keeps the main looper running until the
		// transport's game list is no longer empty.
		await(() -> !GameBoxTransport.INSTANCE.getGameList().isEmpty());
		// Only one score was uploaded, so the first entry of the top-score query is that score.
		GameBoxScore uploaded = GameBoxTransport.INSTANCE.getTopScoresOfGame(PACKAGE, 8, 0).get(0);
		assertEquals("Ann", uploaded.userName);
		assertEquals(1, uploaded.score);
	}

	@Test
	public void aNewBestIsNotUploadedWithoutAStoredName() throws Exception {
		newBestThenEnd("");
		assertTrue(shown("endNode"));
		// Nothing signals a skipped upload, so the test waits a fixed 100 ms before checking that
		// nothing reached the transport.
		Thread.sleep(100);
		assertTrue(GameBoxTransport.INSTANCE.getGameList().isEmpty());
	}

	@Test
	public void backQuitsThroughTheExitAdAndHomeIsSwallowed() {
		startGame();
		// onKeyDown must return true for HOME, which consumes the key, and must leave the activity
		// running.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
		assertFalse(activity.isFinishing());
		// BACK must finish the activity and clear the static GameActivity.INSTANCE within this
		// call, with no frames run.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		assertNull(GameActivity.INSTANCE);
	}
}
