/*
 * Collects a body weight and a push-up type, checks the weight text, and starts ResultScreen with
 * them as the "weight" (float) and "type" (int) extras. onCreate builds the styled views in
 * setupViews, then adds a banner AdView to ad_layout and loads it. The lifecycle callbacks pass
 * resume, pause and destroy on to that ad. The spinner listener keeps selectedType current, and
 * onClick reads it when the button is pressed.
 */
package com.drateria.weightofapushup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.List;

public class MainScreen extends Activity implements View.OnClickListener,
OnItemSelectedListener {

	Button bViewResults;
	EditText etWeight;
	TextView tvInstructions, tvTypeText;
	Spinner spinner;
	float weight = 0;
	/**
	 * Spinner position of the chosen type. It starts at 4, which matches the spinner's initial
	 * selection and the default ResultScreen uses when no "type" extra arrives.
	 */
	int selectedType = 4;
	private AdView adView;
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.righttoleft, R.anim.lefttoright);
		setContentView(R.layout.main_screen_layout);

		setupViews();

        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        // The banner is created in code and added to ad_layout, sized to wrap its content and
        // pinned to that layout's bottom by the ALIGN_PARENT_BOTTOM rule.
        RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adView.setLayoutParams(lp);
        adLayout.addView(adView);

        // Requests from the emulator and from the listed device ids are built as test requests.
        AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .addTestDevice("TEST_DEVICE_ID_1")
        .addTestDevice("TEST_DEVICE_ID_2")
        .build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);
	}

	private void setupViews() {
		Typeface font = Typeface.createFromAsset(getAssets(),
				"dellarespira_regular.ttf");

		tvInstructions = (TextView) findViewById(R.id.tvIstruct);
		tvInstructions.setTypeface(font);
		tvInstructions.setShadowLayer(10, 0, 0, Color.BLACK);

		etWeight = (EditText) findViewById(R.id.editText1);
		etWeight.setTypeface(font);

		tvTypeText = (TextView) findViewById(R.id.tvTypeInstruct);
		tvTypeText.setTypeface(font);
		tvTypeText.setShadowLayer(10, 0, 0, Color.BLACK);

		bViewResults = (Button) findViewById(R.id.button1);
		bViewResults.setTypeface(font);
		bViewResults.setOnClickListener(this);

		spinner = (Spinner) findViewById(R.id.spinnerType);
		final List<String> list = Arrays.asList(getResources()
				.getStringArray(R.array.pushup_type));
		// This anonymous adapter applies the custom font to the closed spinner view and to each
		// dropdown row. Both overrides cast the row to TextView, so the row layouts must have a
		// TextView at their root.
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				R.layout.spinner_dropdown_item, list) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

				View v = super.getView(position, convertView, parent);

				Typeface inFont = Typeface.createFromAsset(getAssets(),
						"dellarespira_regular.ttf");
				((TextView) v).setTypeface(inFont);

				return v;
			}

			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {

				View v = super.getDropDownView(position, convertView, parent);

				Typeface inFont = Typeface.createFromAsset(getAssets(),
						"dellarespira_regular.ttf");
				((TextView) v).setTypeface(inFont);

				return v;
			}

		};

		dataAdapter
				.setDropDownViewResource(R.layout.multiline_spinner_dropdown_item);

		spinner.setAdapter(dataAdapter);
		// The spinner starts on position 4, the same index selectedType defaults to. The listener
		// is attached afterwards and updates selectedType on each later choice.
		spinner.setSelection(4);
		spinner.setOnItemSelectedListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dots are counted so that text such as "1.2.3" is rejected before parsing.
		int numOfDots = 0;
		String inputTest = etWeight.getText().toString();
		char[] signs = inputTest.toCharArray();

		for (int i = 0; i < signs.length; i++) {
			if (signs[i] == '.') {
				numOfDots++;
			}
		}

		// Input is accepted only when it is non-blank, has at most one dot, and does not start
		// with '0' or '.'. So "72.5" passes, while "0.5", ".5" and "." show the toast instead.
		if (inputTest.trim().length() > 0 && numOfDots <= 1
				&& !inputTest.equals(".") && !inputTest.startsWith("0")
				&& !inputTest.startsWith(".")) {
			weight = Float.parseFloat(etWeight.getText().toString());
			Intent intent = new Intent(this, ResultScreen.class);
			// The keys "weight" and "type" must match the ones ResultScreen reads in its onCreate.
			intent.putExtra("weight", weight);
			intent.putExtra("type", selectedType);
			startActivity(intent);
		} else {
			Toast.makeText(getApplicationContext(),
					"Please enter a correct value!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		selectedType = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (adView != null) {
			adView.pause();
		}
	}

	@Override
	protected void onDestroy() {
		// The ad is destroyed before the superclass call tears down the activity.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}
