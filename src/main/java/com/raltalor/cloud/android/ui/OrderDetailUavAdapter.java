/*
 * List adapter for the drones linked to an order task. For each UavInfo in the base adapter's list
 * it builds a row with the drone number and type.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.TaskViewUavListAdapter;
import com.raltalor.cloud.android.model.UavInfo;

import java.util.List;

/**
 * 关联的无人机的显示列表
 * 
 *
 */
class OrderDetailUavAdapter extends TaskViewUavListAdapter{
	
	final OrderDetailViewTaskActivity activity;

	OrderDetailUavAdapter(OrderDetailViewTaskActivity orderDetailViewTaskActivity, Context context, List<UavInfo> listdata) {
		super(context,listdata);
		activity = orderDetailViewTaskActivity;
	}

	/**
	 * Inflates a new row on every call without reading currentView; the null parent means no
	 * parent layout params apply.
	 */
	@Override
    public View getView(int itemPosition, View currentView, ViewGroup parentVG) {
            //取得xml控件
		View convertView = LayoutInflater.from(activity.mContext)
				.inflate(R.layout.customize_task_addflyeronetask_uavitem,
						null);
		TextView task_addflyeronetask_uavitem_uavnumber = 
				(TextView)convertView.findViewById(R.id.task_addflyeronetask_uavitem_uavnumber);
		TextView task_addflyeronetask_uavitem_uavtype = 
				(TextView)convertView.findViewById(R.id.task_addflyeronetask_uavitem_uavtype);

		// The item is read by position from the base TaskViewUavListAdapter's list.
		UavInfo info = getItemByPositon(itemPosition);
		task_addflyeronetask_uavitem_uavnumber.setText(info.getUavNumber());
		task_addflyeronetask_uavitem_uavtype.setText(info.getUavType());

        return convertView;
	}
}
