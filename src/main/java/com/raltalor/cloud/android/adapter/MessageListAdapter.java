/*
 * Binds a list of MessageInfo entries to announcement_listview_item rows; each row view is
 * inflated once and its views cached in a MessageViewHolder tag, and every getView call rebinds
 * title, image, type and date and refreshes the click target for the current position.
 */
package com.raltalor.cloud.android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.MessageInfo;

import java.util.List;

public class MessageListAdapter extends BaseAdapter{

	List<MessageInfo> mDatas;

	Activity mActivity;

	public MessageListAdapter(Activity activity,List<MessageInfo> datas){
		this.mDatas = datas;
		this.mActivity = activity;
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public MessageInfo getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder = null;
		if (convertView == null) {
			// Inflates with the parent's context rather than the stored Activity, and with no root
			// attached.
			convertView = View.inflate(parent.getContext(),R.layout.announcement_listview_item, null);
			holder = new MessageViewHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.content);
			holder.titleImage = (ImageView) convertView.findViewById(R.id.type_image);
			holder.type =  (TextView) convertView.findViewById(R.id.type);
			holder.date = (TextView) convertView.findViewById(R.id.date);
			holder.messageLayout = (LinearLayout) convertView.findViewById(R.id.message_layout);
			convertView.setTag(holder);
		}else{
			holder = (MessageViewHolder) convertView.getTag();
		}
		// Rebinding on every call matters, because a recycled row still shows the message it held
		// before.
		holder.title.setText(mDatas.get(position).getTitle());
		ImageLoader.getInstance().displayImage(mDatas.get(position).getTitleImage(), holder.titleImage);
		holder.type.setText(mDatas.get(position).getType());
		holder.date.setText(mDatas.get(position).getDate());
		// The position tag is reset on reuse, so the row's layout carries the index of the message
		// it now shows; a new listener is attached each time.
		holder.messageLayout.setTag(position);
		holder.messageLayout.setOnClickListener(new MessageItemClickListener(this));
		return convertView;
	}
	
}
