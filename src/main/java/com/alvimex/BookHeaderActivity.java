/*
 * Lists the chapter titles of one book and opens a chapter's text when a row is tapped. The book
 * index arrives as the "position" intent extra and names the string array resource "ch<pos>",
 * whose entries fill a ListAdapter. A tap passes the row index, the book index and the row's title
 * on to ChapterDescActivity.
 */
package com.alvimex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.tallefen.adapter.ListAdapter;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.ArrayList;
import java.util.Arrays;

public class BookHeaderActivity extends Activity {
	ListAdapter adapter;
	ListView listview;
	int pos;
	String arrayName;
	int arrayId;
	private StartAppAd startAppAd = new StartAppAd(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The ad SDK starts first, but requestWindowFeature must still run before setContentView,
		// or Android throws when the title bar is removed.
		StartAppSDK.init(BookHeaderActivity.this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.book_header);
		
		// If the caller sends no extra, the index defaults to 0 and book 0's chapters show.
		pos = getIntent().getIntExtra("position", 0);

		listview = (ListView) findViewById(R.id.listView);

		adapter = new ListAdapter(getApplicationContext());
		listview.setAdapter(adapter);

		// Chapter titles of the selected book come from the string array "ch<pos>"
		arrayName = "ch" + pos;
		// The lookup resolves by name at run time, so pos 3 finds R.array.ch3; a missing name
		// yields 0, and getStringArray(0) throws.
		arrayId = getResources().getIdentifier(arrayName, "array",getPackageName());
		String[] data =  getResources().getStringArray(arrayId);
		
		ArrayList<String> listStr = new ArrayList<String>(Arrays.asList(data));
		adapter.AddAll(listStr);
		
		listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(BookHeaderActivity.this,
						ChapterDescActivity.class);
				Bundle b = new Bundle();
				b.putInt("position", position);
				b.putInt("Bookno", pos);
				// The row index becomes the chapter number, which ChapterDescActivity turns into
				// the element name "ch<position>".
				b.putString("Title", listview.getItemAtPosition(position).toString());
				intent.putExtras(b);
				startActivity(intent);
			}
		});

	}
}
