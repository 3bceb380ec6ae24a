/*
 * Shows the flyers and UAVs attached to a plant order and lets more be added from other screens.
 * onCreate reads the order id, the isTJSQ flag, a FlyerUavInfoList and the plot list from intent
 * extras. It binds views, showing the add rows only when isTJSQ is "1", then iniAdapter fills each
 * non-empty list. Results returned under REQUEST_ADD_FLYER or REQUEST_ADD_UAV are appended to the
 * matching list in flyerUavInfoList, the count is updated, and the adapter is created if that list
 * started empty. The back, add and control rows share one click listener instance.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.TaskViewFlyerListAdapter;
import com.raltalor.cloud.android.adapter.TaskViewUavListAdapter;
import com.raltalor.cloud.android.model.FlyerInfo;
import com.raltalor.cloud.android.model.FlyerUavInfoList;
import com.raltalor.cloud.android.model.LandInfo;
import com.raltalor.cloud.android.model.UavInfo;

import java.util.ArrayList;

public class OrderDetailViewTaskActivity extends Activity {
	private LinearLayout activity_back;
	
	/**
	 * These request codes let onActivityResult tell flyer results apart from UAV results.
	 */
	private static final int REQUEST_ADD_FLYER = 0;
    private static final int REQUEST_ADD_UAV = 1;
	private TextView activity_select_flyer_count;//飞手计数
	private LinearLayout activity_add_flyer_layout;
	private ListView activity_select_flyer_listview;
	private TextView activity_select_uav_count;//页面无人机计数
	private LinearLayout activity_add_uav_layout;
	
	
	private LinearLayout add_control_layout;

	//数据
	String plantOrderId = ""; 
	/**
	 * Replaced in onCreate by the isTJSQ extra. initViews compares it with "1", so the extra has
	 * to be present.
	 */
	private String  isTJSQ = "1";
	
	FlyerUavInfoList flyerUavInfoList;
	ArrayList<LandInfo> plotList;
	
	Context mContext;
	
	/**
	 * 监听
	 */
	private View.OnClickListener ClickListener = new OrderDetailViewClickListener(this);
 
	private TaskViewFlyerListAdapter  taskViewFlyerListAdapter;
	private TaskViewUavListAdapter  taskViewUavListAdapter;
	/**
	 * Replaced by each returned flyer selection; its entries are appended to the order's list
	 * rather than kept separately.
	 */
	private ArrayList<FlyerInfo> selectedFlyerList=new ArrayList<FlyerInfo>();
	private ListView activity_select_uav_listview;
	private ArrayList<UavInfo> selectedUavList = new ArrayList<UavInfo>();

	/**
	 * 初始化Adapter
	 */
	private void iniAdapter() {
		// flyerUavInfoList and both of its lists must be non-null here. An empty list leaves its
		// count view as it is in the layout and its adapter null, which onActivityResult checks
		// for.
		if(flyerUavInfoList.getDatas().size() > 0)
		{
			// The count is the list size as text, so 3 flyers show "3".
			activity_select_flyer_count.setText(""+flyerUavInfoList.getDatas().size());
			taskViewFlyerListAdapter = new OrderDetailFlyerAdapter(this,
					mContext, flyerUavInfoList.getDatas());			
			 activity_select_flyer_listview.setAdapter(taskViewFlyerListAdapter);
			 activity_select_flyer_listview.setDivider(null);  
		}
		if(flyerUavInfoList.getUavOrderList().size() > 0)
		{
			activity_select_uav_count.setText(""+flyerUavInfoList.getUavOrderList().size());
			taskViewUavListAdapter = new OrderDetailUavAdapter(this,
					mContext, flyerUavInfoList.getUavOrderList());
			 activity_select_uav_listview.setAdapter(taskViewUavListAdapter);
			 activity_select_uav_listview.setDivider(null);  
		}
	}
	
	/**
	 * 初始化控件
	 */
	private void initViews() {
		 
		activity_back = (LinearLayout) findViewById(R.id.activity_back); 
		activity_back.setOnClickListener(ClickListener);	
		
		activity_select_flyer_count = (TextView) findViewById(R.id.activity_select_flyer_count);
		 
		//添加飞手
		activity_add_flyer_layout = (LinearLayout) findViewById(R.id.activity_add_flyer_layout);
		activity_add_flyer_layout.setOnClickListener(ClickListener);	
		
		
		//飞手Listview
		activity_select_flyer_listview = (ListView) findViewById(R.id.activity_select_flyer_listview);
		 
		activity_select_uav_count = (TextView) findViewById(R.id.activity_select_uav_count);
		
		//添加无人机
		activity_add_uav_layout = (LinearLayout) findViewById(R.id.activity_add_uav_layout);
		activity_add_uav_layout.setOnClickListener(ClickListener);	
		
		activity_select_uav_listview = (ListView) findViewById(R.id.activity_select_uav_listview);
		
		add_control_layout = (LinearLayout)findViewById(R.id.add_control_layout);
		add_control_layout.setOnClickListener(ClickListener);	
		
		// Any value other than "1" hides both add rows.
		if(isTJSQ.equals("1"))
		{
			activity_add_flyer_layout.setVisibility(View.VISIBLE);
			activity_add_uav_layout.setVisibility(View.VISIBLE);		
		}
		else
		{
			activity_add_flyer_layout.setVisibility(View.GONE);  
			activity_add_uav_layout.setVisibility(View.GONE);  
		}
		   
	}
	 
	
	/**
	     * @param requestCode 请求码
	     * @param resultCode 结果码
	     * @param data 返回的数据
	     */
	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        // -1 is Activity.RESULT_OK, so a cancelled result or missing data is ignored.
	        if(requestCode == REQUEST_ADD_FLYER && resultCode == -1 && data != null){
	            selectedFlyerList=(ArrayList<FlyerInfo>)data.getSerializableExtra("selectedFlyerList");
	             // An empty selection changes nothing. Entries are appended with no duplicate
	             // check, so 2 existing flyers plus 3 returned show "5".
	             if(selectedFlyerList.size()>0){
                 ArrayList<FlyerInfo> flyerList=flyerUavInfoList.getDatas();

	            	 
                 for(int j=0;j<selectedFlyerList.size();j++)
                 {
                	 flyerList.add(selectedFlyerList.get(j));	
                 }
                 // The grown list is stored back into flyerUavInfoList before the count is read
                 // from it.
                 flyerUavInfoList.setDatas(flyerList);	 
                 activity_select_flyer_count.setText(""+flyerUavInfoList.getDatas().size());
                 if (taskViewFlyerListAdapter == null) {
                	 // the order had no flyers yet: the list gets its adapter now
                	 taskViewFlyerListAdapter = new OrderDetailFlyerAdapter(this, mContext, flyerList);
                	 activity_select_flyer_listview.setAdapter(taskViewFlyerListAdapter);
                 }
                 // Runs for both a new and an existing adapter, so the list view redraws with the
                 // appended rows.
                 taskViewFlyerListAdapter.notifyDataSetChanged(); 
	            }	
	        }
	        
	        // This is a separate check rather than else-if. The two request codes differ, so at
	        // most one branch runs.
	        if(requestCode == REQUEST_ADD_UAV && resultCode == -1 && data != null){
	        	selectedUavList = (ArrayList<UavInfo>)data.getSerializableExtra("selectedUavList");
	            if(selectedUavList.size()>0){ 
	            ArrayList<UavInfo> mUavList=flyerUavInfoList.getUavOrderList();
                 for(int k=0;k<selectedUavList.size();k++)
                 {
                	 mUavList.add(selectedUavList.get(k));
                 }
                 flyerUavInfoList.setUavOrderList(mUavList);	
                 activity_select_uav_count.setText(""+flyerUavInfoList.getUavOrderList().size());
                 // As with flyers, the adapter is created on the first non-empty UAV result when
                 // the order had none.
                 if (taskViewUavListAdapter == null) {
                	 taskViewUavListAdapter = new OrderDetailUavAdapter(this, mContext, mUavList);
                	 activity_select_uav_listview.setAdapter(taskViewUavListAdapter);
                 }
                 taskViewUavListAdapter.notifyDataSetChanged();
          
	            }	
	        }
	        
	    }	 
	/**
	 * 加载
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_view_task);
		
		mContext =  this.getApplicationContext();

		plantOrderId = (String) getIntent().getSerializableExtra("plantOrderId");
		isTJSQ = (String) getIntent().getSerializableExtra("isTJSQ");	
		flyerUavInfoList=(FlyerUavInfoList)this.getIntent().getSerializableExtra("flyerUavInfoList");
		 
		plotList=(ArrayList<LandInfo>)this.getIntent().getSerializableExtra("plotList");
		
		initViews();	
		// Views must be bound before iniAdapter sets counts and adapters on them.
		iniAdapter();	 
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}
	 	
	//返回键事件的监听函数
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
 
				// The back key on key-down finishes and consumes the event; other keys go to the
				// default handling.
				finish();
 
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	

}
