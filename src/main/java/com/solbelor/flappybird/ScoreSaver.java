/*
 * Keeps the best score in the private FlappyBirdInfo preferences. init loads it into
 * Constants.best, using 0 when nothing is stored yet. SaveScore writes Constants.best back with
 * commit, which blocks until the write finishes. init must run first, since SaveScore uses the
 * Context it stores.
 */
package com.solbelor.flappybird;

import android.content.Context;
import android.content.SharedPreferences;

public class ScoreSaver
{
	private static ScoreSaver _instance;

	private Context ctx;

	public static ScoreSaver getInstance()
	{
		if (_instance == null)
		{
			_instance = new ScoreSaver();
		}
		return _instance;
	}

	public void init(Context c)
	{
		ctx = c;
		Constants.best = ctx.getSharedPreferences("FlappyBirdInfo",
				Context.MODE_PRIVATE).getInt("bestScore", 0);
	}

	public void SaveScore()
	{
		SharedPreferences info = ctx.getSharedPreferences("FlappyBirdInfo",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = info.edit();

		editor.putInt("bestScore", Constants.best);
		editor.commit();
	}
}
