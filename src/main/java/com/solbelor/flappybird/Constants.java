/*
 * Holds shared tuning values, Bird state codes, GameActivity handler message codes and mutable
 * game-wide state: screen size, score, best, reborn chances and the gamebox user name.
 */
package com.solbelor.flappybird;

import com.solbelor.util.preference.DefaultPreferenceUtil;

public class Constants {

	/**
	 * Stay zero until GameActivity.shortload fills them in from the default display.
	 */
	public static int WIDTH = 0;
	public static int HEIGHT = 0;

	public static final float BIRD_IDLE_SPEED = 5;
	public static final float BIRD_IDLE_ACC = 1.5f;
	public static final float BIRD_GAME_ACC = -1.9f;
	public static final float BIRD_DIE_ACC = -1;

	public static final float ROCK_SPEED = -6;
	public static final float ROCK_INTERVAL = 200;
	public static final float ROCK_DIST = 280;

	public static final float BIRD_ORIGINX = 150;

	/**
	 * Values of Bird.state, which Bird.OnUpdate switches on.
	 */
	public static final int BIRD_IDLE = 0;
	public static final int BIRD_GAME = 1;
	public static final int BIRD_DIE = 2;

	public static final String APP_URL = "http://games.example/flappydino/FlappyDinoNew_CN.apk";
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	public static final String APP_Name = "\u611a\u8822\u7684\u5c0f\u9e1f";
	
	/**
	 * Message codes carried in the what field of GameActivity.handler.
	 */
	public static final int GAMEBOX = 5;
	
	public static final int UPLOAD_SCORE = 6;
	public static final int UPLOAD_SCORE_BACK = 7;
	public static final int SHARE = 8;
	
	public static int score=0;
	public static int best=0;
	public static boolean isNew = false;
	
	public static int rebornChance=2;
	
	public static String userName="";
	
	/**
	 * Stores an empty string when no name is saved. GameActivity.INSTANCE must already be set, as
	 * bootStrap does before calling this.
	 */
	public static void getUserName(){
		userName=DefaultPreferenceUtil.getString(GameActivity.INSTANCE, "gamebox_name", "");
	}
	
	
}
