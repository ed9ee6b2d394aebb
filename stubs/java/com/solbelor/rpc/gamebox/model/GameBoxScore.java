/* Stand-in for the maker's score server model (GameBox RPC): one player's score. */
package com.solbelor.rpc.gamebox.model;

public class GameBoxScore {
	public String userName;
	public int score;
	public String locale;

	public GameBoxScore(String userName, int score, String locale) {
		this.userName = userName;
		this.score = score;
		this.locale = locale;
	}
}
