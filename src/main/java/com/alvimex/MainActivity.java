/*
 * Builds the launcher screen: a title-less grid whose adapter gets one BookInfo per entry of the
 * book_title string array, and each entry uses the same icon drawable. A tap on a cell starts
 * BookHeaderActivity with the cell's index as an int extra, so the grid keeps the array's order
 * and index 0 is the first title.
 */
package com.alvimex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import com.tallefen.adapter.GridAdapter;
import com.tallefen.object.BookInfo;

import java.util.ArrayList;

/**
 * Launcher: the grid of books. Tapping a book opens its chapter list.
 */
public class MainActivity extends Activity {
	GridAdapter adapter;
	GridView gridview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, because Android throws if this
		// call comes after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		gridview = (GridView) findViewById(R.id.gridView);
		adapter = new GridAdapter(this);
		gridview.setAdapter(adapter);

		// One book per entry of the string array "book_title"
		ArrayList<BookInfo> listBookInfo = new ArrayList<BookInfo>();
		for (String title : getResources().getStringArray(R.array.book_title)) {
			BookInfo bookInfo = new BookInfo();
			bookInfo.bookTitle = title;
			bookInfo.bookImageId = R.drawable.icon;
			listBookInfo.add(bookInfo);
		}
		adapter.AddAll(listBookInfo);

		gridview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// BookHeaderActivity reads the book index as "position".
				Intent intent = new Intent(MainActivity.this,
						BookHeaderActivity.class);
				// The index is zero-based, so tapping the second cell sends 1.
				intent.putExtra("position", position);
				startActivity(intent);
			}
		});
	}
}
