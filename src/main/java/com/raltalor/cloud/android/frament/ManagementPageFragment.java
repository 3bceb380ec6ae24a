/*
 * Builds a management menu page from a layout inflated once and kept in mViewGroup, then tailors
 * it to the stored user. iniView looks up eight menu entries and gives all of them one shared
 * ManagementClickListener created with this fragment; it also looks up the two section layouts.
 * initUserData then reads the stored UserInfo: role code "1" or "2" shows section two and hides
 * section three, "3" does the opposite, and any other code leaves both as the layout defines them.
 * With no stored user it shows a short toast and starts MonitorLoginActivity. handleMessage
 * ignores every message.
 */
package com.raltalor.cloud.android.frament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.model.UserInfo;
import com.raltalor.cloud.android.ui.MonitorLoginActivity;
import com.raltalor.cloud.android.util.PreferencesUtil;

public class ManagementPageFragment extends AbsBaseFragment {

    protected LayoutInflater mInflater;
    private LinearLayout activity_management_page_measure_tool_index;
    private LinearLayout activity_management_page_cemu_index;
    private LinearLayout activity_management_page_shebei_index;
    private LinearLayout activity_management_page_flyer_index;

    private LinearLayout activity_management_page_nongji_index;
    private LinearLayout activity_management_page_flyer_saoma_index;
    private LinearLayout activity_management_page_man_saoma_index;
    private LinearLayout activity_management_page_team_index;

    /**
     * Role-dependent sections; only their visibility changes here, and they get no click listener.
     */
    private LinearLayout activity_management_page_two;
    private LinearLayout activity_management_page_three;

    Intent intent;
    /**
     * Filled from the stored user in initUserData; both stay empty when no user is stored.
     */
    String status="";
    String rolecode="";

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            default:
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;
        // Without a parent container no view is built and none of the setup below runs.
        if (container == null) {
            return null;
        }

        // The layout is inflated only on the first call; later calls reuse the same tree, look its
        // views up again and reapply the user data.
        if (mViewGroup == null) {
            mViewGroup = (ViewGroup) inflater.inflate(
                    R.layout.activity_management_page, null);
        }
        mInflater = LayoutInflater.from(mContext);

        // iniView must run first, because initUserData changes the visibility of the section
        // fields that iniView assigns.
        iniView();
        initUserData();
        view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    private void iniView() {
        activity_management_page_measure_tool_index = (LinearLayout) mViewGroup
                .findViewById(R.id.activity_management_page_measure_tool_index);
        activity_management_page_cemu_index = (LinearLayout) mViewGroup
                .findViewById(R.id.activity_management_page_cemu_index);
        activity_management_page_shebei_index = (LinearLayout) mViewGroup
                .findViewById(R.id.activity_management_page_shebei_index);
        activity_management_page_flyer_index = (LinearLayout) mViewGroup
                .findViewById(R.id.activity_management_page_flyer_index);

        activity_management_page_nongji_index = (LinearLayout) mViewGroup
                .findViewById(R.id.activity_management_page_nongji_index);
        activity_management_page_man_saoma_index = (LinearLayout) mViewGroup
                .findViewById(R.id.activity_management_page_man_saoma_index);

        activity_management_page_team_index = (LinearLayout) mViewGroup
                .findViewById(R.id.activity_management_page_team_index);
        activity_management_page_flyer_saoma_index= (LinearLayout) mViewGroup
                .findViewById(R.id.activity_management_page_flyer_saoma_index);


        // The shared listener field is already set here, because field initializers run when the
        // fragment is constructed, before onCreateView.
        activity_management_page_measure_tool_index.setOnClickListener(ClickListener);
        activity_management_page_cemu_index.setOnClickListener(ClickListener);
        activity_management_page_shebei_index.setOnClickListener(ClickListener);
        activity_management_page_flyer_index.setOnClickListener(ClickListener);
        activity_management_page_nongji_index.setOnClickListener(ClickListener);
        activity_management_page_man_saoma_index.setOnClickListener(ClickListener);
        activity_management_page_team_index.setOnClickListener(ClickListener);
        activity_management_page_flyer_saoma_index.setOnClickListener(ClickListener);

        activity_management_page_two= (LinearLayout) mViewGroup
                .findViewById(R.id.activity_management_page_two);
        activity_management_page_three= (LinearLayout) mViewGroup
                .findViewById(R.id.activity_management_page_three);

    }

    private void initUserData() {
        try {
            UserInfo userInfo = PreferencesUtil.getUserInfoBean();
            if(userInfo!=null){
                status=userInfo.getCertificationStatus();
                rolecode=userInfo.getRolecode();
                // A role code outside 1, 2 and 3 matches no branch, so both sections keep the
                // layout's own visibility.
                if(rolecode.equals("1")||rolecode.equals("2")) {
                    activity_management_page_two.setVisibility(View.VISIBLE);
                    activity_management_page_three.setVisibility(View.GONE);
                }else if(rolecode.equals("3")){
                    activity_management_page_two.setVisibility(View.GONE);
                    activity_management_page_three.setVisibility(View.VISIBLE);
                }
            }else{
                // With no stored user the page is still built, and the login screen is started
                // from it.
                ToastUtil.showShort("当前用户未登录");
                intent = new Intent(mContext, MonitorLoginActivity.class);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听类
     */
    private View.OnClickListener ClickListener = new ManagementClickListener(this);
}
