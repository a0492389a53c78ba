/*
 * Robolectric tests for ChapterDescActivity, each opened through open() with the book number,
 * chapter position and title extras. They check the shown text and title bar, and the getString
 * lookup of a named element in a chapter XML file. They also check that a book with no chapter
 * file leaves the text empty, that the drawer's seek bar drives the text size, and that the toggle
 * pauses and resumes the scrolling.
 */
package com.alvimex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ChapterDescActivityTest {

	// Opens a chapter with the extras that BookHeaderActivity hands on.
	private ChapterDescActivity open(int bookno, int position, String title) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChapterDescActivity.class)
				.putExtra("position", position).putExtra("Bookno", bookno).putExtra("Title", title);
		return Robolectric.buildActivity(ChapterDescActivity.class, intent).setup().get();
	}

	@Test
	public void showsTheTrimmedTextOfTheChapterAndItsTitleInTheBookFont() {
		ChapterDescActivity activity = open(1, 1, "The First Snow");
		TextView text = (TextView) activity.findViewById(R.id.tvChapDesc);
		TextView title = (TextView) activity.findViewById(R.id.titlebar);

		String shown = text.getText().toString();
		// Only the start and end are checked, with no surrounding whitespace allowed, so the
		// activity must trim what it reads.
		assertTrue(shown, shown.startsWith("Dear Anna, the first snow came"));
		assertTrue(shown, shown.endsWith("last until spring."));
		assertEquals("The First Snow", title.getText().toString());
		assertEquals("shruti.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
		assertEquals("shruti.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
	}

	@Test
	public void elementLookupMatchesTheNameWithoutCaseAndTakesThatElementOnly() {
		ChapterDescActivity activity = open(0, 0, "The Ferry");
		String ch1 = activity.getString("ch1", "chapter0.xml");

		assertEquals(ch1, activity.getString("CH1", "chapter0.xml"));
		assertTrue(ch1, ch1.trim().startsWith("On market day"));
		// Text that lies outside element ch1 must not appear in its result.
		assertFalse(ch1, ch1.contains("ferry left"));
		// An unknown element name yields an empty string, not null or an exception.
		assertEquals("", activity.getString("ch9", "chapter0.xml"));
	}

	@Test
	public void aMissingChapterFileShowsNoTextInsteadOfCrashing() {
		// Book 5 has no chapter file, so the activity must absorb the read failure.
		ChapterDescActivity activity = open(5, 0, "No Such Book");
		assertEquals("", ((TextView) activity.findViewById(R.id.tvChapDesc)).getText().toString());
	}

	@Test
	public void handleOpensTheDrawerWhoseSeekBarSetsTheTextSize() {
		ChapterDescActivity activity = open(0, 0, "The Ferry");
		TextView text = (TextView) activity.findViewById(R.id.tvChapDesc);
		SeekBar seekBar = (SeekBar) activity.findViewById(R.id.seekBar1);
		SlidingDrawer drawer = (SlidingDrawer) activity.findViewById(R.id.slidingDrawer1);

		// The bar starts at the current text size cast to int, so the slider begins where the text
		// already is.
		assertEquals((int) text.getTextSize(), seekBar.getProgress());
		activity.findViewById(R.id.handle).performClick();
		assertTrue(drawer.isOpened());

		seekBar.setProgress(30);
		assertEquals(30f, text.getTextSize(), 0.01f);
	}

	@Test
	public void toggleStartsAndStopsTheScrolling() {
		ChapterDescActivity activity = open(0, 0, "The Ferry");
		VerticalMarqueeTextView text = (VerticalMarqueeTextView) activity.findViewById(R.id.tvChapDesc);
		Button toggle = (Button) activity.findViewById(R.id.togglebutton);

		// The view posts its first step when it is created, yet after a second the text is still
		// at 0, so the activity must pause it before any step runs.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(text.isPaused());
		assertEquals(0, text.getScrollY());

		toggle.performClick();
		// With a step every 30 ms, one second allows about 33 one-pixel steps, and any single step
		// makes scrollY positive.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertFalse(text.isPaused());
		assertEquals(R.drawable.pause_button, shadowOf(toggle.getBackground()).getCreatedFromResId());
		int moved = text.getScrollY();
		assertTrue("scrollY " + moved, moved > 0);

		toggle.performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(text.isPaused());
		assertEquals(R.drawable.play_button, shadowOf(toggle.getBackground()).getCreatedFromResId());
		// An unchanged scrollY after another second shows that pausing removed the pending step.
		assertEquals(moved, text.getScrollY());
	}
}
