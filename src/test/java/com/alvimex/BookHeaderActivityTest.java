/*
 * Robolectric tests that start BookHeaderActivity with or without a "position" extra and compare
 * its list rows against the chapter-title array for that book, looked up by the name "ch" plus the
 * book index. The first test also checks each row's typeface, and that tapping a row starts
 * ChapterDescActivity with the row index, book number and title. The second test checks that a
 * missing extra falls back to book zero.
 */
package com.alvimex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookHeaderActivityTest {

	private ListView open(Intent intent) {
		// setup() runs create, start and resume and makes the activity visible, so the list's rows
		// exist as child views when the tests count them.
		BookHeaderActivity activity = Robolectric.buildActivity(BookHeaderActivity.class, intent)
				.setup().get();
		return (ListView) activity.findViewById(R.id.listView);
	}

	private String[] chapterTitles(String arrayName) {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		// The array is resolved by name at run time because the test builds the name from the book
		// index, for example "ch1" for book 1.
		return res.getStringArray(res.getIdentifier(arrayName, "array", "com.alvimex"));
	}

	@Test
	public void listsTheBooksChaptersInTheBookFontAndOpensTheTappedOne() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookHeaderActivity.class);
		ListView list = open(intent.putExtra("position", 1));
		String[] titles = chapterTitles("ch1");

		assertEquals(titles.length, list.getChildCount());
		for (int i = 0; i < titles.length; i++) {
			TextView row = (TextView) list.getChildAt(i).findViewById(R.id.tvGridTitle);
			assertEquals(titles[i], row.getText().toString());
			assertEquals("shruti.ttf", shadowOf(row.getTypeface()).getFontDescription().getFamilyName());
		}

		list.performItemClick(list.getChildAt(1), 1, 0);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ChapterDescActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getIntExtra("position", -1));
		assertEquals(1, started.getIntExtra("Bookno", -1));
		assertEquals(titles[1], started.getStringExtra("Title"));
	}

	@Test
	public void withoutPositionShowsBookZero() {
		ListView list = open(new Intent(RuntimeEnvironment.getApplication(), BookHeaderActivity.class));
		String[] titles = chapterTitles("ch0");

		assertEquals(titles.length, list.getChildCount());
		assertEquals(titles[0], ((TextView) list.getChildAt(0).findViewById(R.id.tvGridTitle))
				.getText().toString());
	}
}
