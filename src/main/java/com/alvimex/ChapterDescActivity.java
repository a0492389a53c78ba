/*
 * Shows one chapter's text in a marquee-scrolling view with a custom font, a seek bar for text
 * size and a play/pause button for auto-scroll. onCreate reads the chapter index, book index and
 * title from the intent. getstr loads the asset chapter<Bookno>.xml as one string, and getString
 * pulls the text of the elements named ch<pos> out of it. The seek bar sits in a sliding drawer
 * that the handle image opens, and autoscrollflag records whether the marquee runs so that the
 * button can flip between the two states.
 */
package com.alvimex;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ChapterDescActivity extends Activity {
	String str = "";
	private VerticalMarqueeTextView tvChapterDec;
	Typeface tf;
	XmlPullParser xmlParser;
	XmlPullParserFactory xmlpullparserFactory;
	String searchStr;
	int pos;
	int Bookno;
	String arrayName;
	int arrayId;
	int TextSize;
	TextView tvtitle;
	String title;
	Animation aniRight;
	Animation aniRightRev;
	SlidingDrawer sd;
	/**
	 * 0 means auto-scroll is off and the play icon shows; 1 means it is on and the pause icon
	 * shows. Only togglebutton's click handler changes it.
	 */
	int autoscrollflag = 0;
	ImageView ivZoomIn;
	SeekBar seekbar;
	Button togglebutton;
	String chName;
	WebView wv;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.chap_desc);
		pos = getIntent().getIntExtra("position", 0);
		Bookno = getIntent().getIntExtra("Bookno", 0);
		title = getIntent().getStringExtra("Title");

		searchStr = "ch" + pos;

		tvChapterDec = (VerticalMarqueeTextView) findViewById(R.id.tvChapDesc);
		tvChapterDec.setMovementMethod(new ScrollingMovementMethod());
		// The marquee starts paused, in step with autoscrollflag 0, and only the toggle button
		// resumes it.
		tvChapterDec.pauseMarquee();

		togglebutton = (Button)findViewById(R.id.togglebutton);

		tf = Typeface.createFromAsset(getAssets(), "shruti.ttf");
		tvChapterDec.setTypeface(tf);
		
		tvtitle = (TextView)findViewById(R.id.titlebar);
		tvtitle.setTypeface(tf);
		tvtitle.setText(title);
		sd = (SlidingDrawer) findViewById(R.id.slidingDrawer1);

		ivZoomIn = (ImageView) findViewById(R.id.handle);

		seekbar = (SeekBar) findViewById(R.id.seekBar1);
		// The bar starts at the view's current text size as getTextSize reports it, which is in
		// pixels.
		seekbar.setProgress((int) tvChapterDec.getTextSize());

		arrayName = "ch" + pos;
		
		// Chapter text lives in assets/chapter<Bookno>.xml under the element "ch<pos>"
		String filename = "chapter" + Bookno + ".xml";
		String desc = getString(searchStr, filename);
		// getString never returns null: it returns the gathered text, or the empty field str after
		// an error, so trim always has a string to work on.
		tvChapterDec.setText(desc.trim());

		aniRight = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_out_right);

		aniRightRev = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_out_right_rev);

		aniRightRev.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Hides the seek bar when the reverse slide animation ends.
				seekbar.setVisibility(View.GONE);
			}
		});
		ivZoomIn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sd.open();
			}
		});

		seekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Progress becomes the text size directly; for example, progress 24 calls
				// setTextSize(24).
				tvChapterDec.setTextSize(progress);
			}
		});

		togglebutton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Going from 0 to 1 shows the pause icon and resumes the marquee, but only if it
				// is actually paused.
				if(autoscrollflag == 0)
				{
					 togglebutton.setBackgroundDrawable(getApplicationContext()
								.getResources().getDrawable(R.drawable.pause_button));
					
					
					autoscrollflag = 1;
					if(tvChapterDec.isPaused())
					{
						tvChapterDec.resumeMarquee();
					}
				   
				}
				else
				{
					autoscrollflag = 0;
					togglebutton.setBackgroundDrawable(getApplicationContext()
							.getResources().getDrawable(R.drawable.play_button));
					
					// Going back to 0 restores the play icon and stops the scrolling.
					tvChapterDec.pauseMarquee();
				}
			}
		});	
		
	}

	// Concatenates the text of every element named tag in the given asset XML file
	String getString(String tag, String filename) {
		// The parser and factory are fields that are reset on each call, so every call builds a
		// fresh parser.
		xmlParser = null;
		xmlpullparserFactory = null;
		try {
			xmlpullparserFactory = XmlPullParserFactory.newInstance();
			xmlpullparserFactory.setNamespaceAware(true);
			xmlParser = xmlpullparserFactory.newPullParser();
			// The whole file is parsed from memory. If getstr returns null, StringReader throws,
			// and the catch makes the method return str.
			xmlParser.setInput(new StringReader(getstr(filename)));

			int eventType = xmlParser.getEventType();
			String text = "";
			String name = "";
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:

					break;
				case XmlPullParser.START_TAG:
					// The name is not cleared on END_TAG, so text after a closing tag still counts
					// toward the last opened element. For example, whitespace after </ch3> is
					// appended until the next start tag, and trim in onCreate strips it at the
					// ends.
					name = xmlParser.getName();
					break;
				case XmlPullParser.TEXT:

					// The match ignores case, so <CH3> matches tag "ch3", and the text of several
					// matching elements is joined in document order.
					if (name.equalsIgnoreCase(tag)) {
						Log.e("text", xmlParser.getText());
						text += xmlParser.getText();
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				default:
					break;
				}
				eventType = xmlParser.next();
			}

			Log.e("Final Data=", "texttt=" + text);
			return text;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// This line is reached only when parser setup or parsing threw.
		return str;
	}

	String getstr(String filename) {
		String text = null;
		AssetManager am = this.getApplicationContext().getAssets();
		try (InputStream is = am.open(filename)) {

			// available() is taken as the full asset length and one read fills the buffer. The
			// bytes decode with the platform default charset.
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			text = new String(buffer);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The result is null when the asset cannot be opened or read.
		return text;
	}
}
