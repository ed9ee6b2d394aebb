/*
 * Hosts the GL game and links it to Android screens. bootStrap sets INSTANCE, engine options and
 * the user name. loadResources loads the atlas, sounds, score store and share helper, shortload
 * records the GL handle and screen size, and concreatInit builds the 2D scene, game and menu. Game
 * code calls showRank, updateScore, updateScoreBack and share, which post message codes to handler
 * so the intent and gamebox work runs on the handler's thread. Gamebox submit results go to
 * _handler through getHandler.
 */
package com.solbelor.flappybird;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.solbelor.bannerad.BannerAd;
import com.solbelor.bannerad.QuitEvent;
import com.solbelor.flappybird.mmpay.MMpay;
import com.solbelor.gamebox.Constant;
import com.solbelor.gamebox.GameboxUtil;
import com.solbelor.gamebox.HighScore;
import com.solbelor.gamebox.ISubmitScore;
import com.solbelor.gamebox.R;
import com.solbelor.glengine3d.BuildOpition;
import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.scene.Scene2D;
import com.solbelor.glengine3d.engine.scene.SceneManager;
import com.solbelor.glengine3d.framework.GLGameActivity;
import com.solbelor.glengine3d.framework.IGameController;
import com.solbelor.util.ToastUtil;

import javax.microedition.khronos.opengles.GL10;

public class GameActivity extends GLGameActivity implements IGameController,
		ISubmitScore {
	public static GameActivity INSTANCE = null;

	/**
	 * Built with the no-argument constructor, so it runs messages on the looper of the thread that
	 * created the activity. Each case catches its own exceptions, so a failed intent or submit
	 * only prints a stack trace.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.GAMEBOX:
				try {							
					Intent it = new Intent(GameActivity.this, HighScore.class);
					it.putExtra("package_name",
							Constant.getPackageName(GameActivity.this));
					startActivity(it);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Submits Constants.best, the stored best, not the last round's score.
			case Constants.UPLOAD_SCORE:
				try{
					GameboxUtil gu=new GameboxUtil(INSTANCE);
					gu.submit(INSTANCE, Constants.best);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// The name is read again first so one saved since bootStrap is used. The background
			// submit runs only when that name is not empty.
			case Constants.UPLOAD_SCORE_BACK:
				try{
					Constants.getUserName();
					if(!"".equals(Constants.userName)){
						System.err.println("UPLOAD_SCORE_BACK");
						GameboxUtil gu=new GameboxUtil(INSTANCE);
						gu.submitInBackground(INSTANCE,Constants.userName,Constants.best,false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;				
			case Constants.SHARE:
				try {
					 // The share text joins the app name, Constants.best and APP_URL, and is shown
					 // in a chooser titled with the activity's title.
					 Intent intent= new Intent(Intent.ACTION_SEND);
					 intent.setType("text/plain");
					 intent.putExtra(Intent.EXTRA_SUBJECT, "New Record");
					 intent.putExtra(Intent.EXTRA_TEXT,"\u54c7\u54e6!\u6211\u5728##"+Constants.APP_Name+"##\u4e2d\u53c8"+"\u7834\u7eaa\u5f55\u4e86\uff1a"+Constants.best+"\u5206\u3002"+"\u5feb\u6765\u548c\u6211\u4e00\u6bd4\u9ad8\u4e0b\u5427!!"+"\u4e0b\u8f7d\u5730\u5740\uff1a"+Constants.APP_URL);
					 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					 startActivity(Intent.createChooser(intent, getTitle()));
						} catch (Exception e) {
							e.printStackTrace();
						}
				break;
			}
		}
	};

	@Override
	public void loadResources() {
		ResourceManager.getInstance().init(this);
		ResourceManager.getInstance().LoadOneBitmap(null, com.solbelor.flappybird.cn.R.drawable.tex, "tex.json", "MainAtlas");
		SoundManager.getInstance().init(this);
		ScoreSaver.getInstance().init(this);
		WXShare.getInstance().init(this);
	}

	@Override
	public void shortload(GL10 gl) {
		// ScreenShot keeps this GL handle, and Constants.WIDTH and HEIGHT stay 0 until this runs.
		ScreenShot._gl=gl;
		Constants.WIDTH = this.getWindowManager().getDefaultDisplay().getWidth();
		Constants.HEIGHT = this.getWindowManager().getDefaultDisplay().getHeight();
	}

	@Override
	public void shortLoadComplete() {

	}

	@Override
	public void bootStrap() {
		INSTANCE = this;

		BuildOpition.withAd = false;
		BuildOpition.defaultAtlasCapacity = 100;
		BuildOpition.fps = 30;

		Debug.printFPS = false;
		Debug.debugMode = true;

		setController(this);
		
		// Needs INSTANCE, which is set at the start of this method.
		Constants.getUserName();
		
		BannerAd.batchInit(this);

	}

	@Override
	public void concreatInit() {
		// GameScene is built before GameMenu, both on the root of the scene named 2d. The menu's
		// payment object is then set up with this activity.
		Scene2D scene = SceneManager.getInstance().createScene2D("2d");
		SceneManager.getInstance().setBackgroundColor(1, 1, 0, 1);

		new GameScene(scene.root);
		GameMenu gameMenu =new GameMenu(scene.root);
		gameMenu.mmpay = new MMpay();
		gameMenu.mmpay.init(this);
		
	}

	@Override
	public void afterDestroyed() {

	}

	/**
	 * This and the next three posting methods silently do nothing while handler is null.
	 */
	public void showRank() {
		if (handler != null) {
			handler.sendEmptyMessage(Constants.GAMEBOX);
		}		
	}
	
	public void updateScore() {
		if (handler != null) {
			handler.sendEmptyMessage(Constants.UPLOAD_SCORE);
		}		
	}	
	
	public void updateScoreBack() {
		if (handler != null) {
			handler.sendEmptyMessage(Constants.UPLOAD_SCORE_BACK);
		}		
	}	
	public void share() {
		if (handler != null) {
			handler.sendEmptyMessage(Constants.SHARE);
		}		
	}	
	
	
	// We deal with handler by ourselves
	@Override
	public Handler getHandler() {
		// GameboxUtil gets _handler, which shows gamebox submit results, while handler takes the
		// app's own message codes.
		return _handler;
	}

	// Shows the result of a gamebox score submission
	private Handler _handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			super.handleMessage(message);
			// Results are dropped once the gamebox task is canceled. SUBMIT_SUCCESSFUL carries the
			// rank as an Integer in obj; SUBMIT_FAILED means the submit failed.
			if (!GameboxUtil.isTaskCanceled) {
				if (message.what == GameboxUtil.SUBMIT_SUCCESSFUL) {
					int rank = (Integer) message.obj;
					String msg = "\n" + getString(R.string.gamebox_your_rank) + rank;
					ToastUtil.alertShort(GameActivity.this, msg);
				} else if (message.what == GameboxUtil.SUBMIT_FAILED) {
					ToastUtil.alertShort(GameActivity.this, com.solbelor.flappybird.cn.R.string.submit_failed);
				}
			}
		}
	};
	

	
	// override the parent`s method
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back, Home, Search and Menu all return true, so the base class never sees them. Back
		// opens the exit ad, and only its quit callback finishes the activity and sets INSTANCE to
		// null.
		boolean isHandled = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
	
			BannerAd.showExitAd(this, new QuitEvent() {

				@Override
				public void quit() {
					finish();
					INSTANCE = null;
				}

			});
		} else if (keyCode == KeyEvent.KEYCODE_HOME
				|| keyCode == KeyEvent.KEYCODE_SEARCH
				|| keyCode == KeyEvent.KEYCODE_MENU) {
			isHandled = true;
		} else {
			isHandled = super.onKeyDown(keyCode, event);
		}

		return isHandled;
	}
}
