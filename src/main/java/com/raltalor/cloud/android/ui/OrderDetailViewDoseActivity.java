/*
 * Shows the pesticide doses ordered from each merchant for one plant order. onCreate reads the
 * order number, a phone-visibility flag and a formulation text from the intent, binds the views,
 * attaches an adapter to the still empty doseBeanList, then posts a request. initData flattens the
 * parsed merchant list into doseBeanList as one title row per merchant followed by one row per
 * dose, updates the two counters and refreshes the adapter. ClassifyHolder looks up and fills row
 * views by type: 0 for a merchant title and 1 for a dose. The isViewPhone flag decides whether
 * merchant phone numbers can be seen and called.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.OrderDetailViewDoseListAdapter;
import com.raltalor.cloud.android.adapter.RvHolder;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.DoseBean;
import com.raltalor.cloud.android.model.DoseInfo;
import com.raltalor.cloud.android.model.DosePesticidesInfoList;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.DosePesticidesListVo;
import com.raltalor.cloud.android.widget.LoadingView;
import com.raltalor.cloud.android.widget.RoundAngleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailViewDoseActivity extends Activity {
    /* 返回 */
    private LinearLayout activity_back;

    /**
     * A grid with a span count of 1, so rows stack in a single column; span sizes come from the
     * lookup set in iniRecyclerView.
     */
    private GridLayoutManager mManager;

    private TextView dose_shop_count;
    private TextView dose_count;
    private TextView crops_formulation_take_text;

    private LinearLayout data_null_layout;
    private ImageView data_null_ico;
    private TextView data_null_text;

    private RecyclerView dose_RecyclerView;
    OrderDetailViewDoseListAdapter orderDetailViewDoseListAdapter;

    LoadingView loadingDialog;
    Context mContext;

    DosePesticidesListVo dosePesticidesListVo;
    /**
     * The parsed merchant list that initData reads; it must be set before initData runs.
     */
    List<DosePesticidesInfoList> mDosePesticidesList;
    /**
     * doseBean and doseInfoList are scratch variables that initData reassigns on every loop pass;
     * they hold no state between calls.
     */
    private DoseBean doseBean;
    private List<DoseInfo> doseInfoList;

    Gson gson = new Gson();
    Type dosePesticidesType = new TypeToken<DosePesticidesListVo>() {
    }.getType();

    /* 主键 */
    private String plantOrderId;
    private String formulationTake;

    /**
     * Read from the intent. Only the exact string "0" makes merchant phones visible in bindHolder.
     */
    String isViewPhone;

    /**
     * The same list instance is given to the adapter, so the rows that initData appends show up
     * after notifyDataSetChanged without setting a new adapter.
     */
    public List<DoseBean> doseBeanList = new ArrayList<DoseBean>();

    View.OnClickListener ClickListener = new DoseViewClickListener(this);


    /**
     * The order number is sent under the parameter name plantOrderNum, which matches the intent
     * key it was read from. The previous response is cleared first, and with no network the retry
     * layout is shown instead.
     */
    private void asyData() {
        if (NetworkManager.isNetworkConnected()) {
            dosePesticidesListVo = null;
            loadingDialog.show("正在加载...");
            OkHttpUtils
                    .post()
                    .url("exptech/merchant/dosepricesOrderList.jspx")
                    .addParams("plantOrderNum", plantOrderId)
                    .buildWithHeader(PreferencesUtil.getUserCookie())
                    .execute(new DosePesticidesCallback(this));
        } else {
            viewNoConnectLayout();
        }
    }

    /**
     * Must run after initViews, which finds dose_RecyclerView, and before initData, which calls
     * notifyDataSetChanged on the adapter created here.
     */
    private void iniRecyclerView() {
        mManager = new GridLayoutManager(mContext, 1);
        mManager.setSpanSizeLookup(new SingleSpanSizeLookup(this));
        dose_RecyclerView.setLayoutManager(mManager);
        orderDetailViewDoseListAdapter = new DoseListAdapter(this, mContext, doseBeanList);
        dose_RecyclerView.setAdapter(orderDetailViewDoseListAdapter);
    }


    /**
     * Appends to doseBeanList without clearing it first. Example: merchant A with doses whose
     * orderRatio is 3 and 2, and merchant B with no doses, give four rows (A title, dose, dose, B
     * title). The shop count shows 2 and the dose count shows 5.
     */
    final void initData() {
        data_null_layout.setVisibility(View.GONE);
        // Counts every merchant, including those without doses.
        dose_shop_count.setText(String.valueOf(mDosePesticidesList.size()));
        int doseCountSum = 0;
        for (int i = 0; i < mDosePesticidesList.size(); i++) {
            doseBean = new DoseBean();
            doseBean.setId(mDosePesticidesList.get(i).getId());
            doseBean.setMerchantname(mDosePesticidesList.get(i).getMerchantname());
            doseBean.setShortName(mDosePesticidesList.get(i).getShortName());
            // Title rows carry the merchant details. Dose rows below carry only the phone and the
            // DoseInfo.
            doseBean.setTitle(true);
            doseBean.setPhone(mDosePesticidesList.get(i).getPhone());
            doseBean.setAddress(mDosePesticidesList.get(i).getAddress());
            doseBeanList.add(doseBean);

            doseInfoList = mDosePesticidesList.get(i).getDoses();
            // A null or empty dose list adds nothing, but the merchant still keeps its title row.
            if (doseInfoList != null && doseInfoList.size() > 0) {
                for (int j = 0; j < doseInfoList.size(); j++) {
                    doseCountSum = doseCountSum + doseInfoList.get(j).getOrderRatio();

                    doseBean = new DoseBean();
                    doseBean.setTitle(false);
                    doseBean.setPhone(mDosePesticidesList.get(i).getPhone());
                    doseBean.setDose(doseInfoList.get(j));
                    doseBeanList.add(doseBean);

                }
            }
        }
        dose_count.setText(String.valueOf(doseCountSum));
        // Every appended row becomes visible in one full refresh.
        orderDetailViewDoseListAdapter.notifyDataSetChanged();
    }


    /**
     * formulationTake is set as text here, so onCreate must read it from the intent before calling
     * this method.
     */
    private void initViews() {

        activity_back = (LinearLayout) this.findViewById(R.id.activity_back);
        activity_back.setOnClickListener(ClickListener);

        crops_formulation_take_text = (TextView) this.findViewById(R.id.crops_formulation_take_text);
        crops_formulation_take_text.setText(formulationTake);

        dose_RecyclerView = (RecyclerView) this.findViewById(R.id.dose_RecyclerView);

        data_null_layout = (LinearLayout) this.findViewById(R.id.data_null_layout);
        data_null_ico = (ImageView) this.findViewById(R.id.data_null_ico);
        data_null_text = (TextView) this.findViewById(R.id.data_null_text);

        dose_shop_count = (TextView) this.findViewById(R.id.dose_shop_count);
        dose_count = (TextView) this.findViewById(R.id.dose_count);


    }


    /**
     * Makes the empty-state layout visible with the failure icon and attaches the shared listener
     * so a tap can act on it.
     */
    final void viewNoConnectLayout() {
        data_null_layout.setVisibility(View.VISIBLE);
        String erroMessage = "网络不给力，点击屏幕重试";
        data_null_text.setText(erroMessage);
        data_null_ico.setImageDrawable(this.getResources().getDrawable(
                R.drawable.icon_failed_rmbg));
        data_null_layout.setOnClickListener(this.ClickListener);

    }

    /**
     * Same layout as the no-connection case, but with the no-data icon; the message also asks the
     * user to tap to retry.
     */
    final void viewNoDataLayout() {
        data_null_layout.setVisibility(View.VISIBLE);
        String succMessage = "暂无数据，点击屏幕重试";
        data_null_text.setText(succMessage);
        data_null_ico.setImageDrawable(this.getResources().getDrawable(
                R.drawable.icon_nomaterial_rmbg));
        data_null_layout.setOnClickListener(this.ClickListener);

    }

    /**
     * Sets up in a fixed order: extras first, then the views, which use formulationTake, then the
     * adapter, which needs the RecyclerView, and only then the request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_view_dose);
        mContext = this.getApplicationContext();
        if (loadingDialog == null)
            loadingDialog = new LoadingView(OrderDetailViewDoseActivity.this);
        plantOrderId = (String) getIntent().getSerializableExtra("plantOrderNum");
        isViewPhone = (String) getIntent().getSerializableExtra("isViewPhone");
        formulationTake = (String) getIntent().getSerializableExtra("formulationTake");
        initViews();
        iniRecyclerView();
        asyData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back finishes the activity and consumes the event. Other keys fall through to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
                finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /* 视图类型 0：商家标题，1：药剂条目 */
    public class ClassifyHolder extends RvHolder<DoseBean> {

        TextView crops_dose_shop_name;
        TextView crops_dose_shop_address;
        TextView crops_dose_shop_phone;
        ImageView crops_dose_call_phone;
        RoundAngleImageView activity_list_item_image;
        TextView dose_name;
        TextView dose_chengfen;
        TextView dose_describes;
        TextView dose_specification;
        TextView dose_usage;
        TextView dose_delivery;
        TextView crops_type_price;
        LinearLayout activity_manjian_layout;
        TextView activity_manjian_man;
        TextView activity_manjian_jian;
        TextView dose_item_count;
        LinearLayout view_dose_detail_layout;

        /**
         * Looks up only the views for its own view type, so the fields for other types stay null.
         * Type 2 looks up nothing.
         */
        public ClassifyHolder(View v, int viewtype) {
            super(v, viewtype);
            switch (viewtype) {
                case 0:
                    crops_dose_shop_name = (TextView) v.findViewById(R.id.crops_dose_shop_name);
                    crops_dose_shop_address = (TextView) v.findViewById(R.id.crops_dose_shop_address);
                    crops_dose_shop_phone = (TextView) v.findViewById(R.id.crops_dose_shop_phone);
                    crops_dose_call_phone = (ImageView) v.findViewById(R.id.crops_dose_call_phone);
                    break;
                case 1:
                    activity_list_item_image = (RoundAngleImageView) v.findViewById(R.id.activity_list_item_image);
                    dose_name = (TextView) v.findViewById(R.id.dose_name);
                    dose_chengfen = (TextView) v.findViewById(R.id.dose_chengfen);
                    dose_describes = (TextView) v.findViewById(R.id.dose_describes);
                    dose_specification = (TextView) v.findViewById(R.id.dose_specification);
                    dose_usage = (TextView) v.findViewById(R.id.dose_usage);
                    dose_delivery = (TextView) v.findViewById(R.id.dose_delivery);
                    crops_type_price = (TextView) v.findViewById(R.id.crops_type_price);
                    activity_manjian_layout = (LinearLayout) v.findViewById(R.id.activity_manjian_layout);
                    activity_manjian_man = (TextView) v.findViewById(R.id.activity_manjian_man);
                    activity_manjian_jian = (TextView) v.findViewById(R.id.activity_manjian_jian);
                    dose_item_count = (TextView) v.findViewById(R.id.dose_item_count);
                    view_dose_detail_layout = (LinearLayout) v.findViewById(R.id.view_dose_detail_layout);
                    break;
                case 2:
                    break;
            }


        }

        @Override
        public void bindHolder(DoseBean data, int position) {
            // The branch comes from the adapter's view type for this position, not from the
            // constructor's viewtype. The two must agree, or this branch would use fields that
            // were never looked up.
            switch (orderDetailViewDoseListAdapter.getItemViewType(position)) {
                case 0:
                    crops_dose_shop_name.setText(data.getMerchantname());
                    crops_dose_shop_address.setText(data.getAddress());
                    // "0" shows the phone number and the call button. The button's tag is the
                    // adapter position, so the click handler can find the row. Any other value
                    // hides the button and shows a placeholder text instead. A null phone clears
                    // the phone text.
                    if(isViewPhone.equals("0")) {
                        crops_dose_call_phone.setVisibility(View.VISIBLE);
                        crops_dose_call_phone.setTag(position);
                        crops_dose_call_phone.setOnClickListener(ClickListener);
                        if(data.getPhone()!=null) {
                            crops_dose_shop_phone.setText(data.getPhone());
                            crops_dose_shop_phone.setTextColor(getResources().getColor(R.color.text_red));
                        } else {
                            crops_dose_shop_phone.setText("");
                        }
                    }
                    else{
                        crops_dose_call_phone.setVisibility(View.GONE);
                        crops_dose_shop_phone.setText("未付款或已完成的订单不可见");
                        crops_dose_shop_phone.setTextColor(getResources().getColor(R.color.text_gray));
                    }
                    break;
                case 1:
                    String splitUrl[] = null;
                    String temp = "";

                    // A non-empty link shows the detail entry. The link is stored as its tag,
                    // where the shared click listener can read it.
                    if (!data.getDose().getLink().equals("")) {
                        view_dose_detail_layout.setVisibility(View.VISIBLE);
                        view_dose_detail_layout.setTag(data.getDose().getLink());
                        view_dose_detail_layout.setOnClickListener(ClickListener);
                    } else {
                        view_dose_detail_layout.setVisibility(View.GONE);
                    }

                    // The image is shown only when both parts are non-empty. imgUrl is a
                    // ';'-separated list and only its first entry is used, prefixed with
                    // imgUrlTop: "p/" with "a.png;b.png" gives "p/a.png". Otherwise a local
                    // placeholder drawable is shown.
                    if (!"".equals(data.getDose().getImgUrl()) && !"".equals(data.getDose().getImgUrlTop())) {
                        splitUrl = data.getDose().getImgUrl().split(";");
                        temp = data.getDose().getImgUrlTop() + splitUrl[0];
                        ImageLoader.getInstance().displayImage(temp, activity_list_item_image);
                    } else {
                        activity_list_item_image.setImageDrawable(getResources().getDrawable(R.drawable.uavpp_404));
                    }

                    dose_name.setText(data.getDose().getProductName());
                    dose_describes.setText(data.getDose().getDescribes());
                    dose_chengfen.setText(data.getDose().getConstituent());
                    dose_specification.setText(data.getDose().getSpecification());
                    dose_usage.setText(data.getDose().getSuggestedUsage());
                    dose_delivery.setText(data.getDose().getDeliveryTime());

                    // The price arrives as a string and is shown with two decimals, so "12.5"
                    // becomes "12.50". A non-numeric string throws NumberFormatException.
                    double price = Double.parseDouble(data.getDose().getPrice());
                    crops_type_price.setText(String.format(
                            "%.2f", price));

                    // Only "1" shows the full-amount and discount pair; any other value hides the
                    // row.
                    if(data.getDose().getIsDiscountAmount().equals("1")){
                        activity_manjian_layout.setVisibility(View.VISIBLE);
                        activity_manjian_man.setText(data.getDose().getFull());
                        activity_manjian_jian.setText(data.getDose().getDiscountAmount());
                    }else{
                        activity_manjian_layout.setVisibility(View.GONE);
                    }

                    // orderRatio is the per-dose quantity that initData also adds into the total
                    // dose count.
                    dose_item_count.setText(String.valueOf(data.getDose().getOrderRatio()));


                    break;

                case 2:
                    break;
            }
        }
    }

}
