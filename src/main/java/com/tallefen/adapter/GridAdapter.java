/*
 * Binds a list of BookInfo entries to grid cells, each showing a book's image resource and title.
 * AddAll replaces the whole list and notifies the view. getView reuses recycled cells through a
 * Holder stored in each cell's tag.
 */
package com.tallefen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallefen.object.BookInfo;
import com.alvimex.R;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {

	Context mContex;
	ArrayList<BookInfo> listBookInfo = new ArrayList<BookInfo>();
	LayoutInflater inflater;

	public GridAdapter(Context mcontext) {
		mContex = mcontext;
		inflater = LayoutInflater.from(mcontext);
	}

	@Override
	public int getCount() {
		return listBookInfo.size();
	}

	public void AddAll(ArrayList<BookInfo> data) {
		try {
			// Clearing first means repeated calls replace the list rather than append to it. Null
			// data makes addAll throw; the catch leaves the list empty, and the view is still
			// notified.
			listBookInfo.clear();
			listBookInfo.addAll(data);
		} catch (Exception e) {
			e.printStackTrace();
		}

		notifyDataSetChanged();
	}

	@Override
	public BookInfo getItem(int position) {
		return listBookInfo.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// Only new cells are inflated and have their child views looked up; a recycled cell takes
		// its Holder from its tag.
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.row_grid_item, null);

			holder.ivGridImage = (ImageView) convertView
					.findViewById(R.id.ivGridImage);
			holder.tvGridTitle = (TextView) convertView
					.findViewById(R.id.tvGridTitle);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		// The recycled cell's old image is cleared before this row's drawable resource is set.
		holder.ivGridImage.setImageBitmap(null);
		holder.ivGridImage.setImageResource(listBookInfo.get(position).bookImageId);
		holder.tvGridTitle.setText(listBookInfo.get(position).bookTitle);

		return convertView;
	}

	class Holder {
		ImageView ivGridImage;
		TextView tvGridTitle;
	}

}
