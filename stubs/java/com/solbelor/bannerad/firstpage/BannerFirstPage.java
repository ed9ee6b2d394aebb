/* Stand-in for the maker's ad library start page (com.solbelor.bannerad.firstpage): a plain page with a start and a sign-up button. */
package com.solbelor.bannerad.firstpage;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public abstract class BannerFirstPage extends Activity {
	protected boolean _isPortrait;

	public abstract void setScreenProtrait();

	public abstract void startToGameActivity();

	public abstract void setKoreaImage();

	public abstract void gotoSignUpActivity();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setScreenProtrait();
		setKoreaImage();
		if (_isPortrait) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		Button start = new Button(this);
		start.setText("Start");
		start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startToGameActivity();
			}
		});
		Button signUp = new Button(this);
		signUp.setText("Sign up");
		signUp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoSignUpActivity();
			}
		});
		page.addView(start);
		page.addView(signUp);
		setContentView(page);
	}
}
