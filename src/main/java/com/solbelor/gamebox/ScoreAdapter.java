/*
 * Fills the high-score list with one row per map. SimpleAdapter binds each map's rank, name and
 * score values to the matching text views of the row layout. Then getView sets the same flag
 * drawable on every row, whatever that row's data.
 */
package com.solbelor.gamebox;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Score board rows (rank, name, score) with the default flag on every row.
 */
public class ScoreAdapter extends SimpleAdapter {
	/**
	 * The constructor sets this once and every row shows it; a null leaves each row's flag image
	 * empty.
	 */
	private BitmapDrawable _flag;

	public ScoreAdapter(Context ctx, List<HashMap<String, Object>> items,
			BitmapDrawable flag, Activity activity) {
		super(ctx, items, R.layout.gamebox_highscore_list_row, new String[] {
				"rank", "name", "score" }, new int[] { R.id.rank, R.id.name,
				R.id.score });
		_flag = flag;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The parent binds the three keyed values first and reuses convertView when one is given.
		// The flag is set afterwards because SimpleAdapter's key-to-id binding does not cover it.
		View view = super.getView(position, convertView, parent);
		((ImageView) view.findViewById(R.id.flag)).setImageDrawable(_flag);
		return view;
	}
}
