/*
 * Runs MainScreen under Robolectric, reaching it through the package's launcher intent as a user
 * would. It checks the widgets and the bottom banner shown at start, that a valid weight starts
 * ResultScreen with the weight and spinner position, and that malformed weights only raise a
 * toast. Every test shares launch() and submit(); submit returns the intent of whatever activity
 * the click started.
 */
package com.drateria.weightofapushup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private MainScreen launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.drateria.weightofapushup");
		// Confirms that the manifest's launcher is MainScreen before building it, so a changed
		// launcher fails here rather than later; setup() runs create, start and resume.
		assertEquals(MainScreen.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(MainScreen.class, intent).setup().get();
	}

	private Intent submit(MainScreen screen, String weight) {
		screen.etWeight.setText(weight);
		screen.bViewResults.performClick();
		// This gives null when the click started no activity, which the loop at the end relies on.
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void launcherOpensMainScreenWithTypesAndBanner() {
		MainScreen screen = launch();
		assertEquals("Enter your body weight in kg:", screen.tvInstructions.getText().toString());
		Spinner spinner = screen.spinner;
		assertEquals(10, spinner.getCount());
		assertEquals("Regular push-up", spinner.getSelectedItem());

		RelativeLayout adLayout = (RelativeLayout) screen.findViewById(R.id.ad_layout);
		// The banner must be the last child of ad_layout; a view added after it would fail this
		// check.
		View banner = adLayout.getChildAt(adLayout.getChildCount() - 1);
		assertTrue(banner instanceof AdView);
		// For rules without an anchor, getRules() stores RelativeLayout.TRUE at the rule's index,
		// so this asserts the banner is pinned to the bottom.
		assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) banner.getLayoutParams())
				.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
	}

	@Test
	public void validWeightOpensResultWithWeightAndChosenType() {
		MainScreen screen = launch();
		screen.spinner.setSelection(2);
		// Spinner selection callbacks are posted to the main looper, so idling here lets the
		// activity see position 2 before the click.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = submit(screen, "80");
		assertEquals(ResultScreen.class.getName(), started.getComponent().getClassName());
		// A delta of 0 demands exactly 80.0.
		assertEquals(80f, started.getFloatExtra("weight", 0), 0);
		assertEquals(2, started.getIntExtra("type", -1));
	}

	@Test
	public void incorrectWeightsShowToastAndStartNothing() {
		MainScreen screen = launch();
		// All five inputs must be rejected, including "0.5" and ".5", which do parse as numbers.
		for (String weight : new String[] { "", ".", "0.5", ".5", "1.2.3" }) {
			// The weight string is the assertion message, so a failure names the input.
			assertNull(weight, submit(screen, weight));
			assertEquals(weight, "Please enter a correct value!", ShadowToast.getTextOfLatestToast());
			// Without this reset, the toast left by the previous input would still satisfy the
			// next check even if no new toast appeared.
			ShadowToast.reset();
		}
	}
}
