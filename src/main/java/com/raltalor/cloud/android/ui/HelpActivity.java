/*
 * Static help screen; its back row is handled by HelpClickListener, built with this activity, and
 * the Back key also finishes it.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.raltalor.cloud.android.R;

public class HelpActivity extends AppCompatActivity {

    private Context mContext;

    private LinearLayout monitor_help_back;

    /**
     * Created as a field initializer, so the listener exists before initViews attaches it.
     */
    private View.OnClickListener ClickListener = new HelpClickListener(this);

    private void initViews() {
        // Needs setContentView to have run first, as onCreate does just before calling initViews.
        monitor_help_back = (LinearLayout) findViewById(R.id.monitor_help_back);
        monitor_help_back.setOnClickListener(ClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        mContext = getApplicationContext();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //　重写返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On key-down, Back finishes the screen; other keys fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
