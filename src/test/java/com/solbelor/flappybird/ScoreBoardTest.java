/*
 * These Robolectric tests cover the Rank button on the main menu, tapped at design (340, 280), and
 * the HighScore activity it can open. Without a stored name, the tap asks for one in a dialog,
 * submits the best score and reports the outcome in a toast. With a stored name, it starts
 * HighScore, which loads the board one page of eight at a time. Scores are seeded straight into
 * GameBoxTransport. Submit and load both finish off the main thread, so results are awaited rather
 * than asserted at once.
 */
package com.solbelor.flappybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.solbelor.gamebox.GameboxUtil;
import com.solbelor.gamebox.HighScore;
import com.solbelor.gamebox.R;
import com.solbelor.rpc.gamebox.GameBoxTransport;
import com.solbelor.util.BuildUtil;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The Rank buttons: the name dialog and submit, and the paged score board. */
@RunWith(RobolectricTestRunner.class)
public class ScoreBoardTest extends GameTestBase {
	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	String string(int id) {
		return activity.getString(id);
	}

	/** Types a name into the latest name dialog and presses OK. */
	static void enterName(String name) {
		// The latest dialog is the one the last Rank tap opened, and its EditText is the gamebox
		// resources' input view.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.input)).setText(name);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Running what the OK press posted means a toast raised straight away is already visible.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void seed(String packageName, int players) throws Exception {
		for (int i = 1; i <= players; i++) {
			// Player i scores i times 10, so with ten players p10 tops the board with 100.
			GameBoxTransport.INSTANCE.submitGameScores("p" + i, packageName, i * 10, "CN", "id" + i);
		}
	}

	@Test
	public void rankWithoutANameAsksForOneAndToastsTheRank() throws Exception {
		seed(GameTest.PACKAGE, 3);
		startGame();
		Constants.best = 25;
		tap(340, 280);
		// An empty name is refused at once with the name-empty toast.
		enterName("");
		assertEquals(string(R.string.gamebox_name_empty), toast());

		// With no device id, the submit is refused with the id-error toast.
		setDeviceId(null);
		tap(340, 280);
		enterName("Ann");
		assertEquals(string(R.string.gamebox_get_imei_error), toast());

		setDeviceId("device-1");
		tap(340, 280);
		enterName("Bob");
		await(() -> toast().contains(string(R.string.gamebox_your_rank)));
		// Seeded scores are 10, 20 and 30. The best of 25 beats 20 but not 30, so the toast shows
		// rank 2 after a leading newline.
		assertEquals("\n" + string(R.string.gamebox_your_rank) + 2, toast());
		// A submitted name is saved under gamebox_name, the same key that makes a later Rank tap
		// open the board.
		assertEquals("Bob", PreferenceManager.getDefaultSharedPreferences(activity).getString("gamebox_name", ""));
	}

	@Test
	public void aFailedSubmitToastsSubmitFailed() {
		// With the transport unreachable, the submit fails off the main thread and the failure
		// toast arrives through the looper.
		GameBoxTransport.INSTANCE.setReachable(false);
		startGame();
		tap(340, 280);
		enterName("Ann");
		// submit_failed comes from the game's own R, not from the gamebox R imported here.
		String failed = activity.getString(com.solbelor.flappybird.cn.R.string.submit_failed);
		await(() -> failed.equals(toast()));
	}

	@Test
	public void mmBuildsTakeElevenDigitsUnderTheirOwnBoard() throws Exception {
		BuildUtil.mmMarket = true;
		startGame();
		tap(340, 280);
		// A 10-digit entry is refused at once with a fixed message.
		enterName("1380013800");
		assertEquals("\u624b\u673a\u53f7\u7801\u5fc5\u987b\u4e3a11\u4f4d\u6570\u5b57", toast());
		tap(340, 280);
		enterName("13800138000");
		await(() -> toast().contains(string(R.string.gamebox_your_rank)));
		// The accepted entry is stored under the package name plus MM, which is a board of its
		// own.
		assertEquals(1, GameBoxTransport.INSTANCE.getTopScoresOfGame(GameTest.PACKAGE + "MM", 8, 0).size());
	}

	HighScore board;

	void awaitLoad() {
		await(() -> board.findViewById(R.id.progress).getVisibility() == View.GONE);
	}

	ListAdapter rows() {
		return board.getListAdapter();
	}

	@Test
	public void rankWithANameShowsTheBoardInPagesOfEight() throws Exception {
		seed(GameTest.PACKAGE, 10);
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("gamebox_name", "Ann").putInt(GameboxUtil.HIGH_SCORE, 55).commit();
		startGame();
		tap(340, 280);
		Intent open = shadowOf(activity).getNextStartedActivity();
		board = Robolectric.buildActivity(HighScore.class, open).setup().get();
		awaitLoad();
		// The ten seeded players fill a first page of 8 rows, ranked from p10's 100 downward.
		assertEquals(8, rows().getCount());
		assertEquals(1, ((Map<?, ?>) rows().getItem(0)).get("rank"));
		assertEquals("p10", ((Map<?, ?>) rows().getItem(0)).get("name"));
		// The stored best of 55 sits below 100, 90, 80, 70 and 60, so it ranks 6.
		assertEquals("6", ((TextView) board.findViewById(R.id.myrank)).getText().toString());
		View prev = board.findViewById(R.id.prev), next = board.findViewById(R.id.next);
		assertFalse(prev.isEnabled());
		assertTrue(next.isEnabled());

		next.performClick();
		awaitLoad();
		// The second page holds the remaining two players, ranks 9 and 10, and next turns off.
		assertEquals(2, rows().getCount());
		assertEquals(9, ((Map<?, ?>) rows().getItem(0)).get("rank"));
		assertTrue(prev.isEnabled());
		assertFalse(next.isEnabled());

		prev.performClick();
		awaitLoad();
		assertEquals(8, rows().getCount());
		assertFalse(prev.isEnabled());
		// A second prev on the first page must still leave rank 1 first, so paging never goes
		// before page one.
		prev.performClick();
		awaitLoad();
		assertEquals(1, ((Map<?, ?>) rows().getItem(0)).get("rank"));
	}

	@Test
	public void aFailedLoadOffersRetry() throws Exception {
		seed(GameTest.PACKAGE, 8);
		// Unreachable from the start, the first load fails, showing retry and the no-connection
		// text.
		GameBoxTransport.INSTANCE.setReachable(false);
		// Built with no intent, HighScore still loads the board for this game's package.
		board = Robolectric.buildActivity(HighScore.class).setup().get();
		View retry = board.findViewById(R.id.retry);
		await(() -> retry.getVisibility() == View.VISIBLE);
		assertEquals(board.getString(R.string.gamebox_no_connection),
				((TextView) board.findViewById(R.id.loading)).getText().toString());

		GameBoxTransport.INSTANCE.setReachable(true);
		retry.performClick();
		awaitLoad();
		assertEquals(View.GONE, retry.getVisibility());
		assertEquals(8, rows().getCount());
		// Next is enabled after a full page of 8, even though no ninth player exists.
		assertTrue(board.findViewById(R.id.next).isEnabled());
	}
}
