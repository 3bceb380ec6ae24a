/*
 * List adapter that shows one line per box, using the box name or, when the name is empty, the box
 * number. Rows are inflated from activity_company_select_plat_item into the parent without
 * attaching. Each row's label and check-status views are cached in a PlatListItemViewHolder stored
 * as the row's tag, so a recycled convertView skips the lookups. The list is held by reference and
 * read on each call.
 */
package com.raltalor.cloud.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.BoxInfo;

import java.util.List;

public class UavListAdapter extends BaseAdapter {

    List<BoxInfo> ls;

    LayoutInflater inflater;

    //view内部使用context
    Context mContext;

    public UavListAdapter(Context context, List<BoxInfo> ls) {
        this.ls = ls;
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public int getCount() {
        return ls.size();
    }

    public Object getItem(int position) {
        return ls.get(position);
    }

    /**
     * Typed lookup used by getView; out-of-range positions throw IndexOutOfBoundsException, as
     * List.get does.
     */
    public BoxInfo getItemByPositon(int position) {
        return ls.get(position);
    }

    public long getItemId(int position) {
        // Ids are 1-based, so position 0 gets id 1.
        return position + 1;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        PlatListItemViewHolder holder = null;
        // Only a new row builds a holder. A recycled row's tag must be a PlatListItemViewHolder
        // for the cast in the else branch.
        if (convertView == null) {
            // Passing parent with attachToRoot false applies the parent's layout params while
            // leaving attachment to the list.
            convertView = inflater.inflate(R.layout.activity_company_select_plat_item, parent, false);
            holder = new PlatListItemViewHolder();
            holder.company_select_plat_item_plane_code = (TextView) convertView.findViewById(R.id.company_select_plat_item_plane_code);
            holder.company_select_plat_item_check_status = (ImageView) convertView.findViewById(R.id.company_select_plat_item_check_status);
            convertView.setTag(holder);
        } else {
            holder = (PlatListItemViewHolder) convertView.getTag();
        }

        BoxInfo boxInfo = getItemByPositon(position);

        // Only an exact empty name uses the box number; for example, name "" and number "N1" shows
        // "N1", while a null name takes the else branch.
        if("".equals( boxInfo.getBoxname() ) ){
            holder.company_select_plat_item_plane_code.setText( boxInfo.getBoxno() );
        }else{
            holder.company_select_plat_item_plane_code.setText( boxInfo.getBoxname() );
        }

        return convertView;
    }

    /**
     * Caches the label and check-status views of one row between binds.
     */
    public class PlatListItemViewHolder {
        public TextView company_select_plat_item_plane_code;
        public ImageView company_select_plat_item_check_status;
    }
}
