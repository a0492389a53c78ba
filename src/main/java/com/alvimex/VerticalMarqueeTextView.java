package com.alvimex;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that scrolls its text up by itself, one pixel a step, until the end of the text is in
 * view. It starts running; pauseMarquee() stops it and resumeMarquee() starts it again.
 */
public class VerticalMarqueeTextView extends TextView {
	// Milliseconds between two one-pixel steps.
	static final long STEP_DELAY = 30;
	boolean paused;

	public VerticalMarqueeTextView(Context context) {
		this(context, null);
	}

	public VerticalMarqueeTextView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public VerticalMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Posted on the view, so the steps stop with it.
		post(step);
	}

	final Runnable step = new Runnable() {
		@Override
		public void run() {
			// getLayout() is null until the first layout pass, so until then a step only posts the
			// next one.
			Layout layout = getLayout();
			if (layout != null) {
				// For example, height 400 with paddings 10 and 10 leaves 380 shown, so 1000 px of
				// text stops at scrollY 620.
				int shown = getHeight() - getTotalPaddingTop() - getTotalPaddingBottom();
				if (getScrollY() >= layout.getHeight() - shown) {
					// The end of the text has come into view.
					return;
				}
				scrollBy(0, 1);
			}
			postDelayed(this, STEP_DELAY);
		}
	};

	public void pauseMarquee() {
		paused = true;
		removeCallbacks(step);
	}

	public void resumeMarquee() {
		paused = false;
		// Removing the step first keeps two step chains from running at once, which would double
		// the speed.
		removeCallbacks(step);
		post(step);
	}

	public boolean isPaused() {
		return paused;
	}
}
