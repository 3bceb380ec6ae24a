/*
 * Renders one order row per list position for the orders page, inflating order_item afresh on each
 * call and filling it from the OrderBaseInfo at that position. It borrows the fragment's context
 * and resources, so getResources needs the fragment attached whenever getView runs. Order status
 * codes 0 to 6 and buy-type codes 0 and 1 are mapped to fixed Chinese labels. Other status codes
 * leave the label as the layout set it, and other buy types hide the buy-type row.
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
 * 订单页面适配器
 *
 */
class OrdersPageAdapter extends OrderListAdapter {

    final OrdersPageFragment fragment;

    OrdersPageAdapter(OrdersPageFragment fragment, Context context, ArrayList datas) {
        super(context, datas);
        this.fragment = fragment;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // convertView is ignored, so every call inflates a new row; with a null parent the layout_
        // params on the root of order_item are not applied.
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
        // The picture is loaded only when both the URL list and its prefix are non-null and
        // non-empty; otherwise the default drawable is shown.
        if(orderBaseInfo.getUrl() != null && orderBaseInfo.getImgUrlTop() != null && !"".equals(orderBaseInfo.getUrl()) && !"".equals(orderBaseInfo.getImgUrlTop())){
            // Only the first entry of the semicolon-separated list is used: url "a.jpg;b.jpg" with
            // prefix P loads P + "a.jpg".
            String[] urls = orderBaseInfo.getUrl().split(";");
            String imgUrl = orderBaseInfo.getImgUrlTop()+ urls[0];
            ImageLoader.getInstance().displayImage(imgUrl,plotPic);
        }else{
            plotPic.setImageDrawable(fragment.getResources().getDrawable(R.drawable.default_portrait));
        }
        plantOrderNum.setText(orderBaseInfo.getPlantOrderNum());
        String status = orderBaseInfo.getOrderStatus();
        // getOrderStatus must be non-null here; a code outside 0 to 6 falls through every branch
        // and sets no text.
        if(status.equals("0")){
            orderStatus.setText("待抢单");
        }else if(status.equals("1")){
            orderStatus.setText("待确认");
        }else if(status.equals("2")){
            orderStatus.setText("待派单");
        }else if(status.equals("3")){
            orderStatus.setText("作业中");
        }else if(status.equals("4")){
            orderStatus.setText("已完成");
        }else if(status.equals("5")){
            orderStatus.setText("已取消");
        }else if(status.equals("6")){
            orderStatus.setText("已拒绝");
        }
        plantName.setText(orderBaseInfo.getPlantName());
        cycleName.setText(orderBaseInfo.getCycleName());
        plotArea.setText(orderBaseInfo.getPlotArea());
        startTime.setText(orderBaseInfo.getStartTime());
        homeworkCycle.setText(orderBaseInfo.getHomeworkCycle());
        plotPosition.setText(orderBaseInfo.getPlotPosition());
        String buyTypeString= orderBaseInfo.getIsBuyType();
        // Buy type 0 or 1 shows the row with its label; any other value, including an empty
        // string, hides it, and getIsBuyType must be non-null.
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
