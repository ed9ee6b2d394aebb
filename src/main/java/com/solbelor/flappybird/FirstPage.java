/*
 * Adapts the banner first page to this game: it fixes portrait mode and marks the enable dialog as
 * shown, draws no Korea image, and opens the game or signup activity, finishing itself either way.
 */
package com.solbelor.flappybird;

import android.content.Intent;

import com.solbelor.bannerad.firstpage.BannerFirstPage;
import com.solbelor.util.preference.DefaultPreferenceUtil;

public class FirstPage extends BannerFirstPage {
	
	@Override
	public void setScreenProtrait() {
		_isPortrait = true;
		DefaultPreferenceUtil.setBoolean(this,
				"banner_ad_enable_dialog_is_showed", true);
	}
	
	@Override
	public void startToGameActivity() {
		Intent it = new Intent(this, GameActivity.class);
		startActivity(it);
		finish();
	}
	
	@Override
	public void setKoreaImage() {
		return;
	}

	@Override
	public void gotoSignUpActivity() {
		Intent intent = new Intent(this, SignupActivity.class);
		startActivity(intent);
		finish();
	}
}
