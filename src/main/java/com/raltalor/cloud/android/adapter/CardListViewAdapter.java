/*
 * Supplies rows for a list of CardInfo entries; getView inflates card_info_listview_item anew on
 * every call, without reusing convertView, and looks up the row's expense layouts and its time,
 * icon, cost and location views.
 */
package com.raltalor.cloud.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.CardInfo;

import java.util.List;

public class CardListViewAdapter extends BaseAdapter{



	/**
	 * Held by reference from the constructor; getCount and getItem read it directly, so an index
	 * outside it throws IndexOutOfBoundsException.
	 */
	private List<CardInfo> bulbList;
	
	private Context context;

	public CardListViewAdapter(Context context, List<CardInfo> bulbList) {
		this.bulbList = bulbList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return bulbList.size();
	}

	@Override
	public Object getItem(int position) {
		return bulbList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CardInfo mBulb = (CardInfo) bulbList.get(position);
		// With a null root, the layout's own root layout attributes are not applied against the
		// list.
		View layout = View.inflate(context, R.layout.card_info_listview_item, null);
		LinearLayout tagetText = (LinearLayout)layout.findViewById(R.id.show_expense_layout);
		TextView time = (TextView)layout.findViewById(R.id.time);
		TextView icon = (TextView)layout.findViewById(R.id.icon);
		TextView cost = (TextView)layout.findViewById(R.id.cost);
		TextView location = (TextView)layout.findViewById(R.id.location);
		LinearLayout tagetText1 = (LinearLayout)layout.findViewById(R.id.show_expense_layout1);
		LinearLayout tagetText2 = (LinearLayout)layout.findViewById(R.id.show_expense_layout2);
		LinearLayout tagetText3 = (LinearLayout)layout.findViewById(2131690092);



		return layout;
	}
}
