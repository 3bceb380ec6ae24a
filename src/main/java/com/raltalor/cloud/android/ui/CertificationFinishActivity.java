/*
 * Displays a user's certification record from the UserInfo passed in the intent under "userInfo".
 * onCreate reads the status and type strings first, then binds views, then fills them, because
 * iniData writes into views that initViews looks up. The type "0" labels the number as an ID card
 * and any other value labels it as a business licence. Status "0", "1" and "3" each set a result
 * text, colour, icon and which layouts are visible, and only "3" shows the rejection remark and
 * the resubmit layout.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.UserInfo;

public class CertificationFinishActivity extends AppCompatActivity{

    private LinearLayout activity_back;
    private LinearLayout activity_certification_success_tip;

    private TextView activity_certification_id_type;

    private TextView activity_certification_name;   //名字

    private TextView activity_certification_id_card;

    private TextView activity_certification_result;

    private TextView activity_certification_time;

    private ImageView activity_certification_status_image;

    private LinearLayout activity_certification_rejected_layout;

    private TextView activity_certification_rejected_text;

    private LinearLayout activity_certification_send_layout;
    private Button activity_certification_send_button;

    /**
     * Status and type are read once in onCreate; the intent must carry a UserInfo whose two values
     * are non-null, since iniData calls equals on them.
     */
    private String certificationStatus;
    private String certificationType;

    UserInfo userInfo;
    Context mContext;

    /**
     * Created with the activity itself and shared by the back bar and the resubmit button.
     */
    private View.OnClickListener ClickListener = new CertificationFinishClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_finish);
        mContext = getApplicationContext();
        // Cast from a Serializable extra; a missing extra leaves null and the next line would
        // throw.
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        certificationStatus = userInfo.getCertificationStatus();
        certificationType = userInfo.getCertificationType();

        initViews();
        iniData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down half of the back key is consumed, closing the screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void iniData(){
        // Any type other than "0", including unexpected codes, falls to the licence label.
        if(certificationType.equals("0")){
            activity_certification_id_type.setText("身份证");
        }else {
            activity_certification_id_type.setText("营业执照");
        }
        activity_certification_name.setText(userInfo.getCertificationName());

        activity_certification_id_card.setText(userInfo.getCertificationNumber());

        activity_certification_time.setText(userInfo.getCertificationTime());

        // A status outside "0", "1" and "3" matches no branch, so the visibility and icon keep
        // their layout defaults while the name, number and time are still filled.
        if(certificationStatus.equals("0")){
            activity_certification_success_tip.setVisibility(View.VISIBLE);
            activity_certification_result.setText("审核通过");
            activity_certification_result.setTextColor(getResources().getColor(R.color.green));

            activity_certification_status_image.setVisibility(View.VISIBLE);
            activity_certification_status_image.setImageDrawable(getResources().getDrawable(R.drawable.btn1));

            activity_certification_send_layout.setVisibility(View.GONE);     //提交按钮

            activity_certification_rejected_layout.setVisibility(View.GONE);    //驳回原因
        }else if(certificationStatus.equals("1")){
            activity_certification_success_tip.setVisibility(View.GONE);
            activity_certification_result.setText("认证审核中");
            activity_certification_result.setTextColor(getResources().getColor(R.color.green));
            activity_certification_status_image.setVisibility(View.VISIBLE);
            activity_certification_status_image.setImageDrawable(getResources().getDrawable(R.drawable.btn4));

            activity_certification_send_layout.setVisibility(View.GONE);     //提交按钮

            activity_certification_rejected_layout.setVisibility(View.GONE);    //驳回原因
        }else if (certificationStatus.equals("3")){
            activity_certification_success_tip.setVisibility(View.GONE);
            activity_certification_result.setText("审核未通过");
            activity_certification_result.setTextColor(getResources().getColor(R.color.red));
            activity_certification_status_image.setVisibility(View.GONE);

            activity_certification_send_layout.setVisibility(View.VISIBLE);     //提交按钮

            activity_certification_rejected_layout.setVisibility(View.VISIBLE);    //驳回原因
            activity_certification_rejected_text.setText(userInfo.getCertificationRemark());
        }
    }

    /**
     * Must run before iniData, since every view it binds is written there.
     */
    private void initViews() {
        activity_back = (LinearLayout) findViewById(R.id.activity_back);
        activity_back.setOnClickListener(ClickListener);

        activity_certification_success_tip = (LinearLayout) findViewById(R.id.activity_certification_success_tip);    //认证成功提示layout

        activity_certification_name = (TextView) findViewById(R.id.activity_certification_name); //姓名   营业执照

        activity_certification_id_type = (TextView) findViewById(R.id.activity_certification_id_type);

        activity_certification_id_card = (TextView) findViewById(R.id.activity_certification_id_card);  //身份证

        activity_certification_result = (TextView) findViewById(R.id.activity_certification_result);    //认证结果

        activity_certification_time = (TextView) findViewById(R.id.activity_certification_time);    //提交时间

        activity_certification_status_image = (ImageView) findViewById(R.id.activity_certification_status_image);

        activity_certification_rejected_layout = (LinearLayout) findViewById(R.id.activity_certification_rejected_layout);     //驳回信息

        activity_certification_rejected_text = (TextView) findViewById(R.id.activity_certification_rejected_text);     //驳回信息

        activity_certification_send_layout = (LinearLayout) findViewById(R.id.activity_certification_send_layout);     //新的提交layout
        activity_certification_send_button = (Button) findViewById(R.id.activity_certification_send_button);     //新的提交button
        activity_certification_send_button.setOnClickListener(ClickListener);
    }



}
