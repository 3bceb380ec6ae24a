/*
 * Fills the box list in the select-plat popup, reusing recycled rows through a holder. Each row
 * shows the box name and a check image. The image is marked when the name equals the tag stored on
 * activity.monitor_history_uav_num.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.UavListAdapter;
import com.raltalor.cloud.android.adapter.UavListAdapter.PlatListItemViewHolder;
import com.raltalor.cloud.android.model.BoxInfo;

import java.util.List;

class PlatListAdapter extends UavListAdapter {
    final BandTaskLinesActivity activity;

    PlatListAdapter(BandTaskLinesActivity activity, Context context, List dataList) {
        super(context, dataList);
        this.activity = activity;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        PlatListItemViewHolder viewHolder;
        if (view == null) {

            // Child views are looked up only when a row is first inflated; a recycled row returns
            // the holder from its tag.
            view = View.inflate(activity.mContext, 2130968694, null);
            viewHolder = new PlatListItemViewHolder();
            viewHolder.company_select_plat_item_plane_code = (TextView) view.findViewById(R.id.company_select_plat_item_plane_code);
            viewHolder.company_select_plat_item_check_status = (ImageView) view.findViewById(R.id.company_select_plat_item_check_status);
            view.setTag(viewHolder);
        } else {
            viewHolder = (PlatListItemViewHolder) view.getTag();
        }

        BoxInfo item = getItemByPositon(pos);
        viewHolder.company_select_plat_item_plane_code.setText(item.getBoxname());

        // The check compares against the tag, not the displayed text, so the tag must be non-null.
        // A box named "A" while the tag is "A" gets the drawable that AirLineAdapter uses for
        // selected rows; every other row gets the other one.
        if (item.getBoxname().equals(activity.monitor_history_uav_num.getTag().toString())) {
            viewHolder.company_select_plat_item_check_status.setImageDrawable(activity.getResources().getDrawable(2130837714));
        } else {
            viewHolder.company_select_plat_item_check_status.setImageDrawable(activity.getResources().getDrawable(2130837713));
        }
        return view;
    }
}
