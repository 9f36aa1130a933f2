/*
 * Finds the launcher activity in the manifest at runtime instead of naming it, and builds it
 * through create, start and resume. It then walks the window's view tree depth-first and prints
 * each leaf that holds text.
 */
package com.drateria.weightofapushup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android's launcher does and prints what its first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.drateria.weightofapushup");
		// asSubclass throws ClassCastException if the launcher class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(launcher, intent).setup().get();
		System.out.println("Started " + launcher.getSimpleName());
		print(screen.getWindow().getDecorView());
	}

	private void print(View view) {
		// Spinner must be tested before ViewGroup because a Spinner is itself a ViewGroup. Buttons
		// and EditTexts are TextViews, so they print in brackets, and views that are none of these
		// types print nothing.
		if (view instanceof Spinner) {
			Spinner spinner = (Spinner) view;
			for (int i = 0; i < spinner.getCount(); i++) {
				// An asterisk marks the currently selected position.
				System.out.println((i == spinner.getSelectedItemPosition() ? " * " : "   ")
						+ spinner.getItemAtPosition(i));
			}
		} else if (view instanceof TextView) {
			System.out.println("[" + ((TextView) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
