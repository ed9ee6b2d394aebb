/* Stand-in for the maker's score server model (GameBox RPC): a game that has scores. */
package com.solbelor.rpc.gamebox.model;

public class Game {
	public String packageName;

	public Game(String packageName) {
		this.packageName = packageName;
	}
}
