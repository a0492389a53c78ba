/*
 * Binds a list of strings to single-text rows drawn in the shruti.ttf asset font. AddAll replaces
 * the contents and notifies the list. getView recycles rows through a Holder kept in each row's
 * tag.
 */
package com.tallefen.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvimex.R;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter {

	Context mContex;
	ArrayList<String> listTitle = new ArrayList<String>();
	LayoutInflater inflater;
	
	 Typeface typeface;

	public ListAdapter(Context mcontext) {
		mContex = mcontext;
		inflater = LayoutInflater.from(mcontext);
		
		 // The typeface is loaded once per adapter and then applied to every row in getView.
		 typeface = Typeface.createFromAsset(mContex.getAssets(),"shruti.ttf");
	}

	@Override
	public int getCount() {
		return listTitle.size();
	}

	public void AddAll(ArrayList<String> data) {
		try {
			// The list is replaced, not appended to. Null data throws inside the try, is caught,
			// and leaves the list empty before the notify.
			listTitle.clear();
			listTitle.addAll(data);
		} catch (Exception e) {
			e.printStackTrace();
		}

		notifyDataSetChanged();
	}

	@Override
	public String getItem(int position) {
		return listTitle.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.row_list_item, null);

			holder.tvGridTitle = (TextView) convertView
					.findViewById(R.id.tvGridTitle);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		holder.tvGridTitle.setText(listTitle.get(position));
		// The font is set on every bind, so new and recycled rows render alike.
		holder.tvGridTitle.setTypeface(typeface);
		return convertView;
	}

	class Holder {
		TextView tvGridTitle;
	}

}
