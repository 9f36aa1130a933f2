/*
 * Opens ResultScreen directly with hand-built intents, bypassing MainScreen. It checks the text
 * for given extras, the fallback when no extras are sent, and the slide animations used when the
 * user goes back.
 */
package com.drateria.weightofapushup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {

	private ResultScreen open(Intent intent) {
		return Robolectric.buildActivity(ResultScreen.class, intent).setup().get();
	}

	@Test
	public void showsWhatTheSentTypeLiftsForTheSentWeight() {
		// Uses the same "weight" (float) and "type" (int) keys that MainScreenTest reads from the
		// intent MainScreen sends.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultScreen.class)
				.putExtra("weight", 80f).putExtra("type", 2);
		ResultScreen screen = open(intent);
		assertEquals("Incline push-up, hands on a chair", screen.tvPushupName.getText().toString());
		// Type 2 at 80 kg gives 80 × 0.35 = 28, shown with two decimals and " kg!".
		assertEquals("28.00 kg!", screen.tvAmount.getText().toString());
		assertEquals("Which is about 35% of your body weight", screen.tvWhichIs.getText().toString());
	}

	@Test
	public void withoutExtrasShowsRegularPushupForSeventyKg() {
		ResultScreen screen = open(new Intent(RuntimeEnvironment.getApplication(), ResultScreen.class));
		assertEquals("Regular push-up", screen.tvPushupName.getText().toString());
		// 45.50 equals 70 × 0.65, so with no extras the screen uses 70 kg and the regular push-up.
		assertEquals("45.50 kg!", screen.tvAmount.getText().toString());
	}

	@Test
	public void backFinishesWithBackTransition() {
		ResultScreen screen = open(new Intent(RuntimeEnvironment.getApplication(), ResultScreen.class));
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
		ShadowActivity shadow = shadowOf(screen);
		// Robolectric records the resource ids passed to overridePendingTransition, so these
		// asserts read them back.
		assertEquals(R.anim.backfromleft, shadow.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.exittoright, shadow.getPendingTransitionExitAnimationResourceId());
	}
}
