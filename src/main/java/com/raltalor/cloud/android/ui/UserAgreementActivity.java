package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.raltalor.cloud.android.R;

/**
 * Shows a screen with two agreement entries and a back control, all routed to one
 * UserAgreementClickListener built around this activity. The back key finishes the activity on its
 * down event.
 */
public class UserAgreementActivity extends AppCompatActivity {

    Context mContext;

    private LinearLayout activity_back;

    private LinearLayout agreement_user_layout;
    private LinearLayout agreement_fly_layout;

    private View.OnClickListener ClickListener=new UserAgreementClickListener(this);

    private void initViews (){
        activity_back = (LinearLayout) findViewById(R.id.activity_back);
        agreement_user_layout = (LinearLayout) findViewById(R.id.agreement_user_layout);
        agreement_fly_layout = (LinearLayout) findViewById(R.id.agreement_fly_layout);

        activity_back.setOnClickListener(ClickListener);
        agreement_user_layout.setOnClickListener(ClickListener);
        agreement_fly_layout.setOnClickListener(ClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        // Holds the application object rather than this activity, so it lives beyond the screen;
        // it is not suitable for building dialogs.
        mContext = getApplication();
        initViews();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the down event of back finishes and is consumed; other back actions and all
                // other keys get the default handling.
                boolean flag = (event.getAction() == KeyEvent.ACTION_DOWN);
                if(flag) {
                    finish();
                    consumed = true;
                } else {
                    consumed = super.onKeyDown(keyCode, event);
                }
                break;
            default:
                consumed = super.onKeyDown(keyCode, event);
                break;
        }
        return consumed;
    }


}
