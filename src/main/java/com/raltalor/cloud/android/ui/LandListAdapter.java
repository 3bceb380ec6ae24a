/*
 * Builds the land list rows of OrderDetailViewLandsActivity with the view holder pattern. A row is
 * inflated and its views are looked up once, and the holder is then kept in the row's tag for
 * reuse. Each bind shows the 1-based index, the plot position and the plot area of the LandInfo at
 * that position. Both clickable areas are wired to the activity's ItemClickListener.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.OrderDetailLandViewListAdapter;
import com.raltalor.cloud.android.model.LandInfo;

import java.util.ArrayList;

class LandListAdapter extends OrderDetailLandViewListAdapter {
    final OrderDetailViewLandsActivity activity;

    LandListAdapter(OrderDetailViewLandsActivity orderDetailViewLandsActivity, Context context, ArrayList list) {
        super(context, list);
        this.activity = orderDetailViewLandsActivity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LandListItemViewHolder holder;
        if (convertView == null) {
            // The row is inflated against the parent but not attached, as a list row must be. It
            // uses the activity's inflater rather than one built from the adapter's context.
            convertView = this.activity.mInflater.inflate(2130968735, parent, false);
            holder = new LandListItemViewHolder();
            holder.land_item_layout = (LinearLayout) convertView.findViewById(R.id.land_item_layout);
            holder.add_order_select_land_list_item_index = (TextView) convertView.findViewById(R.id.add_order_select_land_list_item_index);
            holder.add_order_select_land_list_item_land_position = (TextView) convertView.findViewById(R.id.add_order_select_land_list_item_land_position);
            holder.add_order_select_land_list_item_land_area = (TextView) convertView.findViewById(R.id.add_order_select_land_list_item_land_area);
            holder.navigation_go_layout = (LinearLayout) convertView.findViewById(R.id.navigation_go_layout);
            // Listeners are set only when a row is created. This is enough because one listener
            // object serves every position and reads the position from the tag.
            holder.land_item_layout.setOnClickListener(this.activity.ItemClickListener);
            holder.navigation_go_layout.setOnClickListener(this.activity.ItemClickListener);
            convertView.setTag(holder);
        } else {
            // A recycled row already holds its LandListItemViewHolder, so the findViewById lookups
            // are not repeated.
            holder = (LandListItemViewHolder) convertView.getTag();
        }
        // Both clickable areas carry the row position as an Integer tag, set on every bind because
        // a recycled row stands for another position. The shared click listener reads this tag to
        // index the activity's lists.
        holder.land_item_layout.setTag(Integer.valueOf(position));
        holder.navigation_go_layout.setTag(Integer.valueOf(position));
        LandInfo landInfo = (LandInfo) getItemByPositon(position);
        // Positions are 0-based, so the row at position 0 shows 1.
        holder.add_order_select_land_list_item_index.setText(String.valueOf(position + 1));
        holder.add_order_select_land_list_item_land_position.setText(landInfo.getPlotPosition());
        // The area is shown as text with the unit appended; for example, an area of 3.5 shows as
        // 3.5亩.
        holder.add_order_select_land_list_item_land_area.setText(landInfo.getPlotArea() + "亩");
        return convertView;
    }
}
