/*
 * List adapter for the flyers linked to an order task. It extends TaskViewFlyerListAdapter, which
 * holds the list, and supplies one row per flyer showing name, gender, phone and a completion
 * label. The row background matches the label. The activity's context and resources are used for
 * inflation and drawables.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.TaskViewFlyerListAdapter;
import com.raltalor.cloud.android.model.FlyerInfo;

import java.util.List;

/**
 * 订单任务关联的飞手列表
 *
 */
class OrderDetailFlyerAdapter extends TaskViewFlyerListAdapter{
	
	/**
	 * Supplies mContext for inflation and getResources for the row backgrounds.
	 */
	final OrderDetailViewTaskActivity activity;

	OrderDetailFlyerAdapter(OrderDetailViewTaskActivity orderDetailViewTaskActivity, Context context, List<FlyerInfo> listdata) {
		super(context,listdata);
		activity = orderDetailViewTaskActivity;
	}

	/**
	 * A new row is inflated on each call, and currentView is not read. Inflating with a null
	 * parent means the row's root layout params come from no parent.
	 */
	@Override
    public View getView(int itemPosition, View currentView, ViewGroup parentVG) {
            //取得xml控件
		View convertView = LayoutInflater.from(activity.mContext)
				.inflate(R.layout.customize_orderdetail_viewtask_flyeritem,
						null);
		TextView orderdetail_viewtask_flyeritem_name = 
				(TextView)convertView.findViewById(R.id.orderdetail_viewtask_flyeritem_name);
		TextView orderdetail_viewtask_flyeritem_gender = 
				(TextView)convertView.findViewById(R.id.orderdetail_viewtask_flyeritem_gender);
		TextView orderdetail_viewtask_flyeritem_phonenumber = 
				(TextView)convertView.findViewById(R.id.orderdetail_viewtask_flyeritem_phonenumber);
		
		LinearLayout orderdetail_viewtask_flyeritem_correlate = 
				(LinearLayout)convertView.findViewById(R.id.orderdetail_viewtask_flyeritem_correlate);
		TextView orderdetail_viewtask_flyeritem_finish = 
				(TextView)convertView.findViewById(R.id.orderdetail_viewtask_flyeritem_finish);

		// Fetches the FlyerInfo for this position from the list held by the base adapter.
		FlyerInfo info = getItemByPositon(itemPosition);
		orderdetail_viewtask_flyeritem_name.setText(info.getName());
		orderdetail_viewtask_flyeritem_gender.setText(info.getGender());
		orderdetail_viewtask_flyeritem_phonenumber.setText(info.getPhonenumber());
		// isFinish "0" gives the completed label and its background; null or any other value, for
		// example "1", gives the pending label and background.
		String finishTag = info.getIsFinish();
		if(finishTag != null)
		{
			if(finishTag.equals("0"))
			{
				orderdetail_viewtask_flyeritem_finish.setText("已完成作业");
				orderdetail_viewtask_flyeritem_correlate.setBackground(activity.getResources().getDrawable(R.drawable.rounded_taskcard_tocomplete));
			}
			else
			{
				orderdetail_viewtask_flyeritem_finish.setText("作业待完成");
				orderdetail_viewtask_flyeritem_correlate.setBackground(activity.getResources().getDrawable(R.drawable.rounded_taskcard_completing));
			}
		}
		else
		{
			orderdetail_viewtask_flyeritem_finish.setText("作业待完成");
			orderdetail_viewtask_flyeritem_correlate.setBackground(activity.getResources().getDrawable(R.drawable.rounded_taskcard_completing));
		}
        return convertView;
	}
}
