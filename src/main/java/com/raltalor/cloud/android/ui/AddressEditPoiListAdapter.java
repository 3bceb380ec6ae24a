/*
 * List adapter for the address edit screen's point-of-interest rows, built on
 * AddressPoiListAdapter's data list and using the activity's inflater and location fields. getView
 * inflates poi_item_layout only when no recycled row is given and keeps its two TextViews in a
 * holder set as the view tag. Later calls read the holder back and only rebind the text and color.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.AddressPoiListAdapter;
import com.raltalor.cloud.android.model.PoiInfo;

import java.util.List;

class AddressEditPoiListAdapter extends AddressPoiListAdapter{
    final AddressEditActivity activity;

    AddressEditPoiListAdapter(AddressEditActivity activity, Context mContext, List<PoiInfo> mNetData) {
        super(mContext, mNetData);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        AddressPoiItemViewHolder holder = null;
        if (convertView == null) {
            convertView = activity.mInflater.inflate(R.layout.poi_item_layout, parent, false);
            holder = new AddressPoiItemViewHolder();
            holder.poi_name = (TextView) convertView.findViewById(R.id.poi_name);
            holder.poi_address = (TextView) convertView.findViewById(R.id.poi_address);
            convertView.setTag(holder);
        } else {
            holder = (AddressPoiItemViewHolder) convertView.getTag();
        }

        PoiInfo poiInfo = getItemByPositon(position);
        holder.poi_name.setText(poiInfo.getName());

        // Row 0 gets the checked color and every other row the normal title color. Both branches
        // must set a color, because a recycled view keeps whichever color it last had.
        if (position == 0) {
            holder.poi_name.setTextColor(activity.getResources().getColor(R.color.text_checked));

        } else {
            holder.poi_name.setTextColor(activity.getResources().getColor(R.color.item_title_text_color));
        }

        // The address is the activity's province, city and contry strings joined in that order
        // with no separators, then the POI's own address; a null field shows up as the text
        // "null".
        holder.poi_address.setText(activity.province + activity.city + activity.contry + poiInfo.getAddress());

        return convertView;
    }

}
