/*
 * Main screen: builds a bottom tab bar whose labels depend on the signed-in user's role, then
 * swaps page fragments in one container. onCreate must call initUserData, init and initViews in
 * that order. init reads the rolecode loaded by the first step, and initViews inflates one tab for
 * each item that init added. Each tab carries an integer tag; MainTabClickListener handles taps,
 * and switchPress and the show methods select the tab and fragment. Fragments are created lazily
 * and swapped by switchToFragment, which keeps a back stack after the first switch. The back key
 * needs two presses within two seconds to exit.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.frament.AbsBaseFragment;
import com.raltalor.cloud.android.frament.AbsBaseFragmentActivity;
import com.raltalor.cloud.android.frament.HomePageFragment;
import com.raltalor.cloud.android.frament.ManagementPageFragment;
import com.raltalor.cloud.android.frament.OrdersPageFragment;
import com.raltalor.cloud.android.frament.PersonalPageFragment;
import com.raltalor.cloud.android.frament.TaskPageFragment;
import com.raltalor.cloud.android.init.MyLocationManager;
import com.raltalor.cloud.android.model.NavigateItem;
import com.raltalor.cloud.android.model.UserInfo;
import com.raltalor.cloud.android.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AbsBaseFragmentActivity {

	private Context mContext;
	private LinearLayout mBottomBar;
	protected LayoutInflater mInflater;
	private AbsBaseFragment mCur;
	private long mExitTime = 0;
	private HomePageFragment homePageFragment;
	private List<NavigateItem> mNavigateItems = new ArrayList<NavigateItem>();
	/**
	 * Default role used when no stored user info exists or loading it fails.
	 */
	String rolecode="1";
	private boolean isLogin =false;
	private ManagementPageFragment managementPageFragment;
	private TaskPageFragment taskPageFragment;
	private PersonalPageFragment personalPageFragment;
    private OrdersPageFragment ordersPageFragment;
	private UserInfo userInfo;

	private void init() {
		// Roles 1 and 2 get an orders tab and role 3 a tasks tab, both at tag 1. Any other role
		// adds no items, which leaves the bottom bar empty.
		if(rolecode.equals("1")||rolecode.equals("2")){
			mNavigateItems.add(new NavigateItem("发现", R.drawable.main_tab_home_selector, 0));
			mNavigateItems.add(new NavigateItem("订单",R.drawable.main_tab_task_selector,1));
			mNavigateItems.add(new NavigateItem("管理", R.drawable.main_tab_todo_select, 2));
			mNavigateItems.add(new NavigateItem("我的", R.drawable.main_tab_more_selector, 3));
		}else if(rolecode.equals("3")){
			mNavigateItems.add(new NavigateItem("发现", R.drawable.main_tab_home_selector, 0));
			mNavigateItems.add(new NavigateItem("任务",R.drawable.main_tab_task_selector,1));
			mNavigateItems.add(new NavigateItem("管理", R.drawable.main_tab_todo_select, 2));
			mNavigateItems.add(new NavigateItem("我的", R.drawable.main_tab_more_selector, 3));
		}
		
	}
	private void initUserData() {
		// Any exception is printed and swallowed, leaving isLogin false and rolecode at its
		// default.
		try {
			userInfo=PreferencesUtil.getUserInfoBean(); 
			if(userInfo != null){
	        	isLogin =true;
	        	rolecode=userInfo.getRolecode();
	        }else {
				isLogin=false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * UI初始化
	 */
	private void initViews() {
		mBottomBar = (LinearLayout)findViewById(R.id.bottom_bar_layout);
		final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (final NavigateItem item : mNavigateItems) {
			// Inflated without a parent, so the weighted layout params set below are what give
			// each tab an equal share of the bar's width.
			final RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.activity_main_tab_item, null, false);
			final MainTabHolder tab = new MainTabHolder(MainActivity.this);
			tab.icon = (ImageView) view.findViewById(R.id.tab_item_icon);
			tab.label = (TextView) view.findViewById(R.id.tab_item_label);
			tab.icon.setImageResource(item.getIconResId());
			tab.indicator = (ImageView) view.findViewById(R.id.tab_item_indicator);
			tab.label.setText(item.getTitle());
			// The tag stored here is what switchPress casts to Integer, so tags must be integers.
			view.setTag(item.getTag());
			view.setOnClickListener(mBottomBarClickListener);
			view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
			mBottomBar.addView(view);
		}

		// Tab 0 is marked selected and the home page shown by default.
		switchPress(0);
		showHomeFragment();
	}
	public void showHomeFragment() {
		if (homePageFragment == null) {
			homePageFragment = new HomePageFragment();
		}
		// A fragment already added is not switched again, so tapping the current tab does nothing.
		if (!homePageFragment.isAdded()) {
			switchToFragment(homePageFragment);
		}
	}
	public void showManagementPageFragmentFragment() {
		if (managementPageFragment == null) {
			managementPageFragment = new ManagementPageFragment();
		}
		if (!managementPageFragment.isAdded()) {
			switchToFragment(managementPageFragment);
		}
	}
	public void showTaskFragment() {
		if (taskPageFragment == null) {
			taskPageFragment = new TaskPageFragment();
		}
		if (!taskPageFragment.isAdded()) {
			switchToFragment(taskPageFragment);
		}
	}
	public void showPersonFragment() {
		if (personalPageFragment == null) {
			personalPageFragment = new PersonalPageFragment();
		}
		if (!personalPageFragment.isAdded()) {
			switchToFragment(personalPageFragment);
		}
	}
    public void showOrderFragment() {
        if (ordersPageFragment == null) {
            ordersPageFragment = new OrdersPageFragment();
        }
        if (!ordersPageFragment.isAdded()) {
            switchToFragment(ordersPageFragment);
        }
    }

	/**
	 * Marks only the tab whose tag equals the argument as selected and clears the rest, so exactly
	 * one tab is highlighted when the tag exists.
	 */
	public void switchPress(final int tag) {
		for (int index = 0; index < mBottomBar.getChildCount(); index++) {
			final View view = mBottomBar.getChildAt(index);
			final int _tag = (Integer) view.getTag();
			if (_tag == tag) {
				view.setSelected(true);
			} else {
				view.setSelected(false);
			}
		}
	}
	public void switchToFragment(AbsBaseFragment fragment) {
		final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// The first switch only replaces the container. Later switches detach the current fragment
		// and push the change on the back stack. Example: home then orders leaves one back-stack
		// entry. commitAllowingStateLoss lets a switch go through even after the state has been
		// saved.
		if (mCur == null) {
			transaction.replace(R.id.main_container, fragment).attach(fragment).commitAllowingStateLoss();
		} else {
			transaction.detach(mCur).replace(R.id.main_container, fragment).attach(fragment).addToBackStack(null).commitAllowingStateLoss();
		}
		mCur = fragment;
	}
	
	/**
	 * 底部控件的事件监听器
	 */
	private View.OnClickListener mBottomBarClickListener = new MainTabClickListener(MainActivity.this);

	@Override
	public void handleMessage(Message msg) {

	}
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// The application context is kept for the location manager set up at the end of onCreate.
		mContext = getApplication();
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		initUserData();
		init();
		initViews();

		//初始化定位服务
		MyLocationManager.init(mContext);

    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The first press shows a toast and records the time; a second press within 2000 ms
            // finishes. Example: presses at 0 ms and 1500 ms exit, while 0 ms and 2500 ms just
            // show the toast again. The key is consumed, so the fragment back stack is never
            // popped by it.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this.getApplicationContext(), "再按一次退出应用", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}



}//主页类结束
