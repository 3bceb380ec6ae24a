/*
 * Renders task rows for the task page with the same order_item layout as the orders list,
 * inflating a fresh row per call and filling it from the OrderBaseInfo at that position. It reads
 * getTaskStatus instead of the order status, mapping 0 to completed and 1 to awaiting work.
 * Picture, buy-type and text fields follow the same rules as on the orders page, and the fragment
 * supplies context and resources.
 */
package com.raltalor.cloud.android.frament;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.OrderListAdapter;
import com.raltalor.cloud.android.model.OrderBaseInfo;
import com.raltalor.cloud.android.widget.RoundAngleImageView;

import java.util.ArrayList;

/**
 * 任务页面适配器
 *
 */
class TaskPageAdapter extends OrderListAdapter {

    final TaskPageFragment fragment;

    TaskPageAdapter(TaskPageFragment fragment, Context context, ArrayList datas) {
        super(context, datas);
        this.fragment = fragment;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // convertView is not reused; every call inflates a new row with no parent, so scrolling
        // builds every visible row anew.
        View view = LayoutInflater.from(fragment.mContext).inflate(R.layout.order_item, null);
        RoundAngleImageView plotPic = (RoundAngleImageView) view.findViewById(R.id.iv_plotPic);
        TextView plantOrderNum = (TextView) view.findViewById(R.id.tv_plantOrderNum);
        TextView orderStatus = (TextView) view.findViewById(R.id.tv_orderStatus);
        TextView plantName = (TextView) view.findViewById(R.id.tv_plantName);
        TextView cycleName = (TextView) view.findViewById(R.id.tv_cycleName);
        TextView plotArea = (TextView) view.findViewById(R.id.tv_plotArea);
        TextView startTime = (TextView) view.findViewById(R.id.tv_startTime);
        TextView homeworkCycle = (TextView) view.findViewById(R.id.tv_homeworkCycle);
        TextView plotPosition = (TextView) view.findViewById(R.id.tv_plotPosition);
        LinearLayout buyTypeLayout = (LinearLayout) view.findViewById(R.id.linearLayout_buyType);
        TextView buyType = (TextView) view.findViewById(R.id.tv_buyType);
        TextView createDate = (TextView) view.findViewById(R.id.tv_createDate);
        OrderBaseInfo orderBaseInfo = getItemByPositon(i);
        //加载图片
        if(orderBaseInfo.getUrl() != null && orderBaseInfo.getImgUrlTop() != null && !"".equals(orderBaseInfo.getUrl()) && !"".equals(orderBaseInfo.getImgUrlTop())){
            // Only the first entry of the semicolon-separated URL list is shown, prefixed by
            // getImgUrlTop: for "x.png;y.png" the row loads prefix + "x.png".
            String[] urls = orderBaseInfo.getUrl().split(";");
            String imgUrl = orderBaseInfo.getImgUrlTop()+ urls[0];
            ImageLoader.getInstance().displayImage(imgUrl,plotPic);
        }else{
            plotPic.setImageDrawable(fragment.getResources().getDrawable(R.drawable.default_portrait));
        }
        plantOrderNum.setText(orderBaseInfo.getPlantOrderNum());
        String status = orderBaseInfo.getTaskStatus();
        // Task status must be non-null; values other than 0 or 1 leave tv_orderStatus with
        // whatever text the layout gives it.
        if(status.equals("0")){
            orderStatus.setText("已完成");
        }else if(status.equals("1")){
            orderStatus.setText("待作业");
        }

        plantName.setText(orderBaseInfo.getPlantName());
        cycleName.setText(orderBaseInfo.getCycleName());
        plotArea.setText(orderBaseInfo.getPlotArea());
        startTime.setText(orderBaseInfo.getStartTime());
        homeworkCycle.setText(orderBaseInfo.getHomeworkCycle());
        plotPosition.setText(orderBaseInfo.getPlotPosition());
        String buyTypeString= orderBaseInfo.getIsBuyType();
        // Buy type 0 or 1 shows the labelled row and anything else hides it; getIsBuyType must
        // return non-null.
        if(buyTypeString.equals("0")){
            buyTypeLayout.setVisibility(View.VISIBLE);
            buyType.setText("飞防套餐");
        }else if(buyTypeString.equals("1")){
            buyTypeLayout.setVisibility(View.VISIBLE);
            buyType.setText("自选药剂");
        }else{
            buyTypeLayout.setVisibility(View.GONE);
        }
        createDate.setText(orderBaseInfo.getCreateDate());
        return view;
    }

}
