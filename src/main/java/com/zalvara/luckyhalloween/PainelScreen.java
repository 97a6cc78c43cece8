/*
 * Shows a single Play button as the whole content view; a click starts GameActivity from this
 * activity with no extras.
 */
package com.zalvara.luckyhalloween;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/** The game's menu: one button that starts the game. */
public class PainelScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button play = new Button(this);
		play.setText("Play");
		play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(PainelScreen.this, GameActivity.class));
			}
		});
		// The button is the content view's only child, which StartTest finds by index and clicks.
		setContentView(play);
	}
}
