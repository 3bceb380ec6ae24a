/*
 * Shows the formulation details of one plant order fetched from the server. onCreate reads the
 * order number and the payment-method text from intent extras, binds the views, then
 * asyInfoListData posts the order number with the saved user cookie and hands the response to a
 * callback built with this activity. iniData fills the screen from the first record of a list,
 * computes the shown price and wires the detail-link row. One click listener instance is shared by
 * the back row and the detail row.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.FormulaInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.FormulaInfoVo;
import com.raltalor.cloud.android.widget.LoadingView;

import java.lang.reflect.Type;
import java.util.List;

public class OrderDetailViewFormulationActivity extends Activity {

	private LinearLayout activity_back;
	
	private TextView crops_formulation_shop_name;
	private TextView crops_type_name;
	private TextView dose_chengfen;
	private TextView dose_describes;
	private TextView dose_type; 
	private TextView dose_delivery;
	private TextView dose_delivery_address;
	private TextView crops_type_price;//当前价格
	private TextView taocan_duiwu;//服务队伍
	private TextView crops_formulation_take_text;//付费方式

	private LinearLayout view_formulation_detail_layout;
	
	private String plantOrderId;
	private String formulationTake;
	Context mContext;
	
	LoadingView loadingDialog;

	/**
	 * Cleared to null at the start of every request in asyInfoListData.
	 */
	FormulaInfoVo formulaInfoVo;

	Gson gson = new Gson();
	Type formulaType = new FormulaTypeToken(this).getType();
	
	/**
	 * 监听
	 */
	private View.OnClickListener ClickListener = new FormulaViewClickListener(this);
	
	/**
     * 发送请求获取配方数据
     */	
	private void asyInfoListData() {
		// Without a connection no request is made and the loading dialog is never shown; only a
		// toast appears.
		if(NetworkManager.isNetworkConnected()){	
			 formulaInfoVo = null;
			 // The dialog must already exist, which is why onCreate creates loadingDialog before
			 // calling this method.
			 loadingDialog.show("正在加载...");
			 // The order number goes out as the plantOrderNum form parameter, with the stored user
			 // cookie attached through buildWithHeader; the response goes to a callback
			 // constructed with this activity.
			 OkHttpUtils
			.post()
			.url("exptech/merchant/drugpricesOrderList.jspx")
			.addParams("plantOrderNum",plantOrderId).buildWithHeader(PreferencesUtil.getUserCookie())
			.execute(new FormulaInfoCallback(this));


		}else{
			ToastUtil.showShort("无法连接到网络");	
		}	
	}
	
	/**
	 * 初始化数据显示
	 * @param listData
	 */
	final void iniData(List<FormulaInfo> listData)
	{
		// An empty list leaves every view as inflated from the layout, and when there are several
		// records only the first is used. The method is not private, so other classes in this
		// package can call it.
		if(listData.size() > 0)
		{
			FormulaInfo detailInfo = listData.get(0);
			crops_formulation_shop_name.setText(detailInfo.getMerchantId());
			crops_type_name.setText(detailInfo.getProductName());
			dose_chengfen.setText(detailInfo.getConstituent());
			dose_describes.setText(detailInfo.getDescribes());
			dose_type.setText(detailInfo.getDrugType());
			dose_delivery.setText(detailInfo.getDeliveryTime());
			dose_delivery_address.setText(detailInfo.getDeliveryAddress());
			
			// A null or empty link hides the detail row, so it cannot be clicked.
			if(detailInfo.getLink() ==null || detailInfo.getLink().equals(""))
			{
				view_formulation_detail_layout.setVisibility(View.GONE);
			}
			else
			{
				view_formulation_detail_layout.setVisibility(View.VISIBLE);
				// The link is kept as the row's tag, where the shared click listener can read it
				// back with getTag().
				view_formulation_detail_layout.setTag(detailInfo.getLink());
				view_formulation_detail_layout.setOnClickListener(ClickListener);
			}
			
			// Both values arrive as strings. A non-numeric one throws NumberFormatException and a
			// null one throws NullPointerException, before the price view is updated.
			double price = Double.parseDouble(detailInfo.getPrice());
			double percentCost = Double.parseDouble(detailInfo.getPercentCost());
		
		
			// percentCost is a fraction taken off the price. Price "120" with percentCost "0.15"
			// gives 120 x 0.85 = 102, shown as "102.00".
			crops_type_price.setText(String.format("%.2f", price *(1- percentCost)));
			
			// A null or empty team description falls back to a fixed default label.
			if(detailInfo.getDescribeTeam() !=null && !detailInfo.getDescribeTeam().equals(""))
			{
				taocan_duiwu.setText(detailInfo.getDescribeTeam());
			}
			else
			{
				taocan_duiwu.setText("自营植保队");
			}
		}
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		 
		activity_back = (LinearLayout) findViewById(R.id.activity_back); 
		// The back row uses the same listener object that iniData later gives the detail row.
		activity_back.setOnClickListener(ClickListener);	
		
		crops_formulation_shop_name = (TextView) findViewById(R.id.crops_formulation_shop_name);
		crops_type_name = (TextView) findViewById(R.id.crops_type_name);
		dose_chengfen = (TextView) findViewById(R.id.dose_chengfen);
		dose_describes = (TextView) findViewById(R.id.dose_describes);
		dose_type = (TextView) findViewById(R.id.dose_type);
		dose_delivery = (TextView) findViewById(R.id.dose_delivery);
		crops_type_price = (TextView) findViewById(R.id.crops_type_price);
		taocan_duiwu = (TextView) findViewById(R.id.taocan_duiwu);
		dose_delivery_address = (TextView) findViewById(R.id.dose_delivery_address); 
		crops_formulation_take_text = (TextView) findViewById(R.id.crops_formulation_take_text);
		// formulationTake must already be read from the intent, which onCreate does before calling
		// initViews.
		crops_formulation_take_text.setText(formulationTake);
		
		view_formulation_detail_layout = (LinearLayout) findViewById(R.id.view_formulation_detail_layout);//查看配方详情		
	}
	 

	 
	/**
	 * 加载
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_view_formulation);
		
		mContext =  this.getApplicationContext();
		
		if(loadingDialog == null){
			loadingDialog = new LoadingView(OrderDetailViewFormulationActivity.this);
		}
		
		// Both extras are cast to String, and a missing extra yields null.
		plantOrderId = (String) getIntent().getSerializableExtra("plantOrderNum");
		formulationTake = (String) getIntent().getSerializableExtra("formulationTake");
		
		// Views must be bound before the request, since iniData writes into these fields.
		initViews();	
		
		asyInfoListData();	
	}
	 
	@Override
	protected void onResume() {
		super.onResume();
		 
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}
	 	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
 
				// The back key is handled on key-down by finishing and consuming the event; every
				// other key goes to the default handling.
				finish();
 
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	

}
