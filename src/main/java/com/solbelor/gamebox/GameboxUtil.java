/*
 * Submits a player's score to the gamebox server. submit() shows a name dialog prefilled from the
 * saved name, or from the phone number on the MM market build. It validates the entry and passes
 * it to submiting(), which uploads on a ProgressableTask. The outcome goes to the ISubmitScore
 * handler as SUBMIT_SUCCESSFUL with the rank, or as SUBMIT_FAILED. submitInBackground() is a
 * silent variant that always creates the user and sends the score on a plain thread. The best
 * local score and its name are kept in default preferences.
 */
package com.solbelor.gamebox;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.solbelor.rpc.exception.RpcException;
import com.solbelor.rpc.gamebox.GameBoxTransport;
import com.solbelor.util.AndroidUtil;
import com.solbelor.util.BuildUtil;
import com.solbelor.util.ProgressableRunnable;
import com.solbelor.util.ProgressableTask;
import com.solbelor.util.StringUtil;
import com.solbelor.util.ToastUtil;
import com.solbelor.util.preference.DefaultPreferenceUtil;

import java.util.Locale;

public class GameboxUtil {
	public static final String NAME = "gamebox_name";
	public static final String HIGH_SCORE = "high_score";
	public static final String HIGH_SCORE_NAME = "high_score_name";

	/**
	 * Message codes sent to the ISubmitScore handler; a success message carries the server rank as
	 * an Integer in obj.
	 */
	public static final int SUBMIT_SUCCESSFUL = 999;
	public static final int SUBMIT_FAILED = 998;

	/**
	 * Static, so every instance shares it; submiting() clears it before each run and the task's
	 * onCancel sets it.
	 */
	public static boolean isTaskCanceled = false;

	private ISubmitScore _iSubmitScore = null;

	public GameboxUtil(ISubmitScore submitScore) {
		_iSubmitScore = submitScore;
	}

	public void submitInBackground(final Context ctx, final String name,
			final int score, final boolean isNew) {
		// With no device ID nothing is sent and nothing is shown, unlike submiting(), which shows
		// a toast.
		final String imei = AndroidUtil.getAndroidUniqueID(ctx);
		if (StringUtil.isEmpty(imei)) {
			return;
		}

		Thread thread = new Thread() {
			public void run() {
				Locale locale = ctx.getResources().getConfiguration().locale;
				try {
					GameBoxTransport.INSTANCE.createUser(imei, name);
					GameBoxTransport.INSTANCE.submitGameScores(name,
							Constant.getPackageName(ctx), score,
							locale.getCountry(), imei);
				} catch (RpcException e) {
					e.printStackTrace();
				}
			}
		};
		thread.start();
	}

	public void submit(final Context ctx, final int score) {
		LayoutInflater inflator = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View view = inflator.inflate(R.layout.gamebox_input_text, null);

		final EditText et = (EditText) view.findViewById(R.id.input);
		String defaultV = "";
		if (BuildUtil.isMMarketVersion()) {
			defaultV = AndroidUtil.getTelNumber(ctx);
		}

		// A saved name wins over the default, and defaultName is later compared with the entry to
		// decide whether a user must be created.
		final String defaultName = DefaultPreferenceUtil.getString(ctx, NAME,
				defaultV);
		if (StringUtil.isNotEmpty(defaultName)) {
			et.setText(defaultName);
		}

		int titleID = R.string.gamebox_input_name;
		if (BuildUtil.isMMarketVersion()) {
			titleID = R.string.gamebox_input_nameMM;
		}
		new AlertDialog.Builder(ctx)
				.setTitle(titleID)
				.setView(view)
				.setPositiveButton(R.string.gamebox_ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								String name = et.getText().toString();
								if (BuildUtil.isMMarketVersion()) {
									// On the MM build exactly 11 digit characters pass; 10 digits,
									// or any letter or space, show the long toast instead.
									if (StringUtil.isNotEmpty(name)
											&& name.length() == 11
											&& name.matches("^\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d$")) {
										submiting(ctx, name, score,
												!defaultName.equals(name));
									} else {
										ToastUtil
												.alertLong(ctx, "手机号码必须为11位数字");
									}
								} else {
									if (StringUtil.isNotEmpty(name)) {
										submiting(ctx, name, score,
												!defaultName.equals(name));
									} else {
										ToastUtil.alertShort(ctx,
												R.string.gamebox_name_empty);
									}
								}
							}
						})
				.setNegativeButton(R.string.gamebox_cancel, null).show();
	}

	protected void submiting(final Context ctx, final String name,
			final int score, final boolean needCreateUser) {
		final String imei = AndroidUtil.getAndroidUniqueID(ctx);
		if (StringUtil.isEmpty(imei)) {
			ToastUtil.alertShort(ctx, R.string.gamebox_get_imei_error);
			return;
		} else {
			// Only a changed name is saved and registered again with createUser.
			if (needCreateUser) {
				DefaultPreferenceUtil.setString(ctx, NAME, name);
			}

			isTaskCanceled = false;
			ProgressableRunnable runnable = new ProgressableRunnable() {

				@Override
				public void run() {
					try {
						if (needCreateUser) {
							GameBoxTransport.INSTANCE.createUser(imei, name);
						}
						Locale locale = ctx.getResources().getConfiguration().locale;
						GameBoxTransport.INSTANCE.submitGameScores(name,
								Constant.getPackageName(ctx), score,
								locale.getCountry(), imei);
						// The local best rises only when this score beats it. For example, a
						// stored 40 and a score of 55 store 55 with this name, while a tie keeps
						// the old name.
						int highscore = DefaultPreferenceUtil.getInt(ctx,
								HIGH_SCORE, 0);
						if (score > highscore) {
							DefaultPreferenceUtil.setInt(ctx, HIGH_SCORE, score);
							DefaultPreferenceUtil.setString(ctx,
									HIGH_SCORE_NAME, name);
						}
						int rank = GameBoxTransport.INSTANCE.getRankByScore(
								Constant.getPackageName(ctx), score);
						Message message = _iSubmitScore.getHandler()
								.obtainMessage(SUBMIT_SUCCESSFUL,
										Integer.valueOf(rank));
						_iSubmitScore.getHandler().sendMessage(message);
					} catch (Exception e) {
						_iSubmitScore.getHandler().sendEmptyMessage(
								SUBMIT_FAILED);
					}
				}

				@Override
				public void onCancel() {
					isTaskCanceled = true;
				}
			};

			ProgressableTask task = new ProgressableTask(ctx, runnable,
					R.string.gamebox_submit, R.string.gamebox_submitting,
					R.string.gamebox_cancel);
			task.start();
		}
	}
}
