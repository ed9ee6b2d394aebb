/* Stand-in for the maker's score server (GameBox RPC): keeps users and scores in memory. */
package com.solbelor.rpc.gamebox;

import com.solbelor.rpc.exception.RpcException;
import com.solbelor.rpc.gamebox.model.Game;
import com.solbelor.rpc.gamebox.model.GameBoxScore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum GameBoxTransport {
	INSTANCE;

	private boolean _reachable = true;
	private final Map<String, String> _users = new HashMap<String, String>();
	// package name -> imei -> that player's best score
	private final Map<String, Map<String, GameBoxScore>> _scores = new LinkedHashMap<String, Map<String, GameBoxScore>>();

	/** Test's own: while off, every request throws RpcException. */
	public synchronized void setReachable(boolean reachable) {
		_reachable = reachable;
	}

	/** Test's own: forgets all users and scores and makes the server reachable. */
	public synchronized void reset() {
		_users.clear();
		_scores.clear();
		_reachable = true;
	}

	private void check() throws RpcException {
		if (!_reachable) {
			throw new RpcException("score server out of reach");
		}
	}

	public synchronized void createUser(String imei, String name)
			throws RpcException {
		check();
		_users.put(imei, name);
	}

	public synchronized void submitGameScores(String name, String packageName,
			int score, String country, String imei) throws RpcException {
		check();
		Map<String, GameBoxScore> game = _scores.get(packageName);
		if (game == null) {
			game = new LinkedHashMap<String, GameBoxScore>();
			_scores.put(packageName, game);
		}
		GameBoxScore best = game.get(imei);
		if (best == null || score > best.score) {
			game.put(imei, new GameBoxScore(name, score, country));
		}
	}

	public synchronized int getRankByScore(String packageName, int score)
			throws RpcException {
		check();
		int rank = 1;
		for (GameBoxScore s : scoresOf(packageName)) {
			if (s.score > score) {
				rank++;
			}
		}
		return rank;
	}

	public synchronized List<GameBoxScore> getTopScoresOfGame(
			String packageName, int limit, int offset) throws RpcException {
		check();
		List<GameBoxScore> all = new ArrayList<GameBoxScore>(scoresOf(packageName));
		Collections.sort(all, new Comparator<GameBoxScore>() {
			public int compare(GameBoxScore a, GameBoxScore b) {
				return Integer.compare(b.score, a.score);
			}
		});
		int from = Math.min(Math.max(offset, 0), all.size());
		int to = Math.min(from + limit, all.size());
		return new ArrayList<GameBoxScore>(all.subList(from, to));
	}

	public synchronized List<Game> getGameList() throws RpcException {
		check();
		List<Game> games = new ArrayList<Game>();
		for (String packageName : _scores.keySet()) {
			games.add(new Game(packageName));
		}
		return games;
	}

	private List<GameBoxScore> scoresOf(String packageName) {
		Map<String, GameBoxScore> game = _scores.get(packageName);
		return game == null ? new ArrayList<GameBoxScore>()
				: new ArrayList<GameBoxScore>(game.values());
	}
}
