/*
 * Shows how much weight a chosen push-up type moves, using the "weight" and "type" extras sent by
 * MainScreen (70 and 4 if they are absent). onCreate must run weightCalc and initializeViews
 * before setUpTexts, because that method reads the computed weightPressed array and writes to the
 * TextViews that initializeViews finds.
 */
package com.drateria.weightofapushup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class ResultScreen extends Activity {

	TextView tvWhenYouPerform;
	TextView tvPushupName;
	TextView tvYouLift;
	TextView tvAmount;
	TextView tvWhichIs;
	float weight;
	float[] weightPressed = new float[10];
	int typeSelected;
	String whenYouPerform;
	String youLiftUp;
	String[] pushupType = new String[10];
	String[] percents = new String[10];
	String kg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.righttoleft, R.anim.lefttoright);
		setContentView(R.layout.result_screen_layout);
		
		Intent intent = getIntent();
		weight = intent.getFloatExtra("weight", 70);
		typeSelected = intent.getIntExtra("type", 4);

		weightCalc();
		initializeViews();
		setUpTexts();

	}

	/**
	 * Fills one entry per push-up type, each being the weight times a fixed fraction. The index
	 * order must follow the pushup_type and percents string arrays. Example: a weight of 70 gives
	 * weightPressed[4] = 70 × 0.65 = 45.5.
	 */
	private void weightCalc() {
		weightPressed[0] = weight * 0.1f;
		weightPressed[1] = weight * 0.2f;
		weightPressed[2] = weight * 0.35f;
		weightPressed[3] = weight * 0.55f;
		weightPressed[4] = weight * 0.65f;
		weightPressed[5] = weight * 0.7f;
		weightPressed[6] = weight * 0.73f;
		weightPressed[7] = weight * 0.75f;
		weightPressed[8] = weight * 0.78f;
		weightPressed[9] = weight * 0.91f;
	}

	private void setUpTexts() {

		// typeSelected indexes these arrays and weightPressed alike, so it must be a valid
		// position in each of them.
		pushupType = getResources().getStringArray(R.array.pushup_type);
		percents = getResources().getStringArray(R.array.percents);
		kg = getResources().getString(R.string.kg);

		tvPushupName.setText(pushupType[typeSelected]);
		// Shows two decimals followed by the kg string and "!". For 45.5 this shows "45.50", with
		// the decimal mark of the default locale.
		tvAmount.setText(String.format("%.2f", weightPressed[typeSelected]) + " " + kg + "!");
		tvWhichIs.setText("Which is about " + percents[typeSelected]);
	}

	private void initializeViews() {

		Typeface font = Typeface.createFromAsset(getAssets(),
				"dellarespira_regular.ttf");

		tvWhenYouPerform = (TextView) findViewById(R.id.tvWhenYouPerform);
		tvPushupName = (TextView) findViewById(R.id.tvPushupName);
		tvYouLift = (TextView) findViewById(R.id.tvYouLift);
		tvAmount = (TextView) findViewById(R.id.tvAmount);
		tvWhichIs = (TextView) findViewById(R.id.tvWhichIs);

		tvWhenYouPerform.setTypeface(font);
		tvPushupName.setTypeface(font);
		tvYouLift.setTypeface(font);
		tvAmount.setTypeface(font);
		tvWhichIs.setTypeface(font);
		tvPushupName.setShadowLayer(10, 0, 0, Color.BLACK);
		tvAmount.setShadowLayer(10, 0, 0, Color.BLACK);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Sets the reverse animation for leaving this screen, after the superclass has begun
		// finishing the activity.
		overridePendingTransition(R.anim.backfromleft, R.anim.exittoright);
	}
}
