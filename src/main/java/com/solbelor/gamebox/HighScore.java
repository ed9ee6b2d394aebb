/*
 * Activity showing one page of the gamebox leaderboard, PAGE_NUM rows at a time. Each load runs
 * getGamebox() on a background AsyncLoader. It fetches the page at _offset, the rank for the saved
 * best score and, while listGame is null, the game list. It then posts LOAD_SUCCESS or LOAD_FAILED
 * to _handler, so the views change on the main thread. The paging buttons clear the rows, move
 * _offset and reload.
 */
package com.solbelor.gamebox;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solbelor.imagelazyload.ListImageActivity;
import com.solbelor.logger.LoggerFactory;
import com.solbelor.rpc.gamebox.GameBoxTransport;
import com.solbelor.rpc.gamebox.model.Game;
import com.solbelor.rpc.gamebox.model.GameBoxScore;
import com.solbelor.util.preference.DefaultPreferenceUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HighScore extends ListImageActivity {
	public static final String PACKAGE_NAME = "package_name";
	private static final int LOAD_SUCCESS = 1;
	private static final int LOAD_FAILED = 2;
	private static final int PAGE_NUM = 8;

	private List<GameBoxScore> _scores = null;
	private ArrayList<HashMap<String, Object>> _listItems = new ArrayList<HashMap<String, Object>>();
	/**
	 * Static, so the game list is fetched once and reused by later instances of the activity.
	 */
	public static List<Game> listGame = null;

	private Button _btnPrev;
	private Button _btnNext;
	/**
	 * Zero-based index of the first row on the current page, moved in steps of PAGE_NUM.
	 */
	private int _offset = 0;
	private String _packageName;
	private View _loadingView;
	private TextView _loading;
	private ProgressBar _progress;
	private Button _retry;

	TextView _yourRankText;
	TextView _tvRank;

	/**
	 * Created with the activity and so bound to the main thread's looper; background loads reach
	 * the views only through it.
	 */
	protected Handler _handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			super.handleMessage(message);
			switch (message.what) {
			case LOAD_SUCCESS:
				MyRank myrank = (MyRank) message.obj;
				loadSuccess(myrank);
				break;
			case LOAD_FAILED:
				loadFaild();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			setContentView(R.layout.gamebox_highscore);

			_packageName = Constant.getPackageName(this);

			Cache.creatCacheFolder();

			init();

			System.gc();
			System.gc();
		} catch (OutOfMemoryError e) {
			finish();
		}
	}

	private void init() {
		_btnPrev = (Button) findViewById(R.id.prev);
		_btnNext = (Button) findViewById(R.id.next);
		// Paging stays off until the first load ends and loadSuccess decides which directions are
		// possible.
		_btnPrev.setEnabled(false);
		_btnNext.setEnabled(false);

		_yourRankText = (TextView) findViewById(R.id.your_rank);
		_tvRank = (TextView) findViewById(R.id.myrank);

		LayoutInflater factory = LayoutInflater.from(this);
		_loadingView = factory.inflate(R.layout.gamebox_loading, null);
		getListView().addHeaderView(_loadingView);

		_progress = (ProgressBar) _loadingView.findViewById(R.id.progress);
		_loading = (TextView) _loadingView.findViewById(R.id.loading);
		_retry = (Button) _loadingView.findViewById(R.id.retry);
		_retry.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				_retry.setVisibility(View.GONE);
				_loading.setText(R.string.gamebox_loading);
				_progress.setVisibility(View.VISIBLE);
				new AsyncLoader().execute((Void) null);
			}
		});

		setListView();
		new AsyncLoader().execute((Void) null);

		_btnPrev.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Clamped so a press on the first page reloads offset 0 rather than asking for a
				// negative offset.
				_offset = _offset - PAGE_NUM;
				if (_offset < 0) {
					_offset = 0;
				}

				rollPage();
			}
		});

		_btnNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// No upper bound here, because Next is enabled only after a full page.
				_offset = _offset + PAGE_NUM;

				rollPage();
			}
		});
	}

	private void rollPage() {
		// The rows are cleared and both buttons stay off until the new page arrives, so paging
		// can't start a second load meanwhile.
		_listItems.clear();
		setListView();

		_loading.setVisibility(View.VISIBLE);
		_loading.setText(R.string.gamebox_loading);
		_progress.setVisibility(View.VISIBLE);
		_btnPrev.setEnabled(false);
		_btnNext.setEnabled(false);
		new AsyncLoader().execute((Void) null);
	}

	private void getGamebox() {
		try {
			_scores = GameBoxTransport.INSTANCE.getTopScoresOfGame(_packageName,
					PAGE_NUM, _offset);
			int score = DefaultPreferenceUtil
					.getInt(this, GameboxUtil.HIGH_SCORE, 0);
			MyRank myrank = new MyRank();
			// With no saved best, MyRank keeps score 0 and loadSuccess hides the rank views.
			if (score > 0) {
				myrank.score = score;
				myrank.rank = GameBoxTransport.INSTANCE.getRankByScore(
						_packageName, score);
				myrank.name = DefaultPreferenceUtil.getString(this,
						GameboxUtil.HIGH_SCORE_NAME, "");
			}
			if (listGame == null) {
				listGame = GameBoxTransport.INSTANCE.getGameList();
			}

			Message message = _handler.obtainMessage(LOAD_SUCCESS, myrank);
			_handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			LoggerFactory.logger.error(getClass(), e.getMessage());
			sendMessage(LOAD_FAILED);
		}
	}

	/**
	 * Builds a fresh ScoreAdapter over _listItems each time; if the default flag bitmap fails to
	 * load, the adapter gets null.
	 */
	private void setListView() {
		Resources r = this.getResources();
		BitmapDrawable d = null;
		try (InputStream is = r.openRawResource(R.drawable.gamebox_default_flag)) {
			d = new BitmapDrawable(is);
		} catch (OutOfMemoryError | IOException error) {
			error.printStackTrace();
		}
		ScoreAdapter adapter = new ScoreAdapter(this, _listItems, d, this);
		setListAdapter(adapter);
	}

	private void loadSuccess(MyRank myrank) {
		for (int i = 0; i < _scores.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// The rank is the row position plus the offset; for example, the third row at offset
			// 16 shows rank 19.
			map.put("rank", (i + 1) + _offset);
			map.put("name", _scores.get(i).userName);
			map.put("score", _scores.get(i).score);
			map.put("flag_link", _scores.get(i).locale);
			_listItems.add(map);
		}

		if (myrank.score != 0) {
			_yourRankText.setVisibility(View.VISIBLE);
			_tvRank.setVisibility(View.VISIBLE);
			_tvRank.setText("" + myrank.rank);
		} else {
			_yourRankText.setVisibility(View.GONE);
			_tvRank.setVisibility(View.GONE);
		}

		setListView();

		_retry.setVisibility(View.GONE);
		_loading.setVisibility(View.GONE);
		_progress.setVisibility(View.GONE);

		if (_offset == 0) {
			_btnPrev.setEnabled(false);
		} else {
			_btnPrev.setEnabled(true);
		}

		// A page shorter than PAGE_NUM is taken as the last, so a full page of exactly 8 enables
		// Next even if nothing follows.
		if (_scores.size() < PAGE_NUM) {
			_btnNext.setEnabled(false);
		} else {
			_btnNext.setEnabled(true);
		}
	}

	private void loadFaild() {
		_retry.setVisibility(View.VISIBLE);
		_loading.setText(R.string.gamebox_no_connection);
		_progress.setVisibility(View.GONE);
	}

	private void sendMessage(int messageCode) {
		if (_handler != null) {
			_handler.sendEmptyMessage(messageCode);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retValue = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			gotoLoading();
			finish();
		} else {
			retValue = super.onKeyDown(keyCode, event);
		}
		return retValue;
	}

	public void gotoLoading() {

	}

	/**
	 * Runs getGamebox() off the main thread; results reach the views through _handler messages,
	 * not onPostExecute.
	 */
	class AsyncLoader extends AsyncTask<Void, Void, Integer> {

		@Override
		protected Integer doInBackground(Void... params) {
			getGamebox();
			return null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
		System.gc();
		System.gc();
	}

	/**
	 * The player's own entry; score 0 means no local best is saved.
	 */
	class MyRank {
		int rank = 0;
		int score = 0;
		String name;
	}
}
