/*
 * A singleton that loads five sound effects into one SoundPool during init and plays them by the
 * DIE to CLICK ids. Each of init, loadSfx and play catches its own exceptions and only prints
 * them. So if a sound fails to load, or play is called before init, the call prints a stack trace
 * instead of throwing.
 */
package com.solbelor.flappybird;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.solbelor.flappybird.cn.R;

import java.util.HashMap;

public class SoundManager {

	private HashMap<Integer, Integer> _soundPoolMap;
	private SoundPool _soundPool;

	public static final int DIE = 0;
	public static final int HIT = 1;
	public static final int PASS = 2;
	public static final int FLY = 3;
	public static final int CLICK = 4;

	private Context ctx;

	private static SoundManager _instance;

	public static SoundManager getInstance() {
		if (_instance == null) {
			_instance = new SoundManager();
		}
		return _instance;
	}

	public void init(Context c) {
		ctx = c;
		try {
			// Allows up to 100 streams at once on the music stream; the last argument is
			// SoundPool's sample-rate quality setting.
			_soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 100);
			_soundPoolMap = new HashMap<Integer, Integer>();

			loadSfx(R.raw.dino_die, DIE);
			loadSfx(R.raw.dino_hit, HIT);
			loadSfx(R.raw.dino_pass, PASS);
			loadSfx(R.raw.dino_fly, FLY);
			loadSfx(R.raw.btn_click, CLICK);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadSfx(int raw, int id) {
		try {
			// The map links a game id to the id that SoundPool returns. The game id is also passed
			// as load's priority argument, which SoundPool does not use.
			_soundPoolMap.put(id, _soundPool.load(ctx, raw, id));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void play(int soundID) {
		try {
			// Plays at full volume on both channels, with priority 1, no loop and normal rate.
			_soundPool.play(_soundPoolMap.get(soundID), 1f, 1f, 1, 0, 1f);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
