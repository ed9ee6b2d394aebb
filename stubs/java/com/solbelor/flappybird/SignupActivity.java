/* Stand-in for the ad network's mail sign-up screen: a plain page that goes on to the game. */
package com.solbelor.flappybird;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class SignupActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button play = new Button(this);
		play.setText("Go on to the game");
		play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SignupActivity.this, GameActivity.class));
				finish();
			}
		});
		setContentView(play);
	}
}
