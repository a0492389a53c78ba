/*
 * Robolectric test that starts MainActivity with the package's launch intent and compares each
 * grid cell's title and image against the book_title array and the icon drawable. It then taps the
 * second cell and reads back the next started intent, which must target BookHeaderActivity with
 * position 1.
 */
package com.alvimex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherShowsEveryBookAndOpensTheTappedOne() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.alvimex");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		String[] titles = activity.getResources().getStringArray(R.array.book_title);
		GridView grid = (GridView) activity.findViewById(R.id.gridView);

		assertEquals(titles.length, grid.getChildCount());
		for (int i = 0; i < titles.length; i++) {
			View cell = grid.getChildAt(i);
			assertEquals(titles[i], ((TextView) cell.findViewById(R.id.tvGridTitle)).getText().toString());
			ImageView image = (ImageView) cell.findViewById(R.id.ivGridImage);
			// getCreatedFromResId returns the id the drawable was loaded from, so every cell must
			// show R.drawable.icon.
			assertEquals(R.drawable.icon, shadowOf(image.getDrawable()).getCreatedFromResId());
		}

		grid.performItemClick(grid.getChildAt(1), 1, 0);
		// The shadow records startActivity calls instead of launching them, so the intent can be
		// read back here.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(BookHeaderActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getIntExtra("position", -1));
	}
}
