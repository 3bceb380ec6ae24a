/*
 * Collects a new account's number, holder name, bank and type, checks the required fields, and
 * posts them to the server marked as the primary account. The type comes from a three-item list
 * dialog and defaults to "2", which is the type that makes the bank field required. asycSendData
 * sends whatever accountType holds at the moment of the tap. The request carries the cookie from
 * PreferencesUtil, loadingDialog shows during the call, and the reply goes to a callback built
 * with this activity.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.widget.LoadingView;

import java.lang.reflect.Type;

public class AddAccountActivity extends AppCompatActivity {

    private LinearLayout activity_back;

    private LinearLayout accountType_layout;

    EditText account;
    EditText accountName;
    LinearLayout openAccountBank_layout;
    EditText openAccountBank;
    TextView accountType_text;

    private Button activity_send_button;

    private Context mContext;

    LoadingView loadingDialog;

    CommonVO commonVO;

    String type;

    Gson gson = new Gson();

    Type commonVOType = new TypeToken<CommonVO>(){}.getType();

    private View.OnClickListener ClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.activity_back:
                    finish();
                    break;
                case R.id.accountType_layout:
                    showListAlertDialog();
                    break;
                // Validation stops at the first empty field, so each tap shows at most one toast.
                // The bank is needed only for a bank card (accountType "2").
                case R.id.activity_send_button:

                    // Values are trimmed, so input made only of spaces counts as empty. For
                    // example, "  " in the account box gives the first toast and nothing is sent.
                    String accountValue = account.getText().toString().trim();
                    String accountNameValue = accountName.getText().toString().trim();
                    String openAccountBankValue = openAccountBank.getText().toString().trim();
                    if(accountValue==null||"".equals(accountValue)){
                        ToastUtil.showShort("请输入账户！");
                    }else if(accountNameValue==null||"".equals(accountNameValue)){
                        ToastUtil.showShort("请输入开户人/开户企业！");
                    }else if(accountType.equals("2")&&(openAccountBankValue==null||"".equals(openAccountBankValue))){
                        ToastUtil.showShort("请输入开户行！");
                    }else{
                        asycSendData(accountValue, accountNameValue,openAccountBankValue);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Starts as "2", the type that requires a bank. The listener reads it at tap time, not when
     * the listener is created, so declaring it after ClickListener does not matter.
     */
    String accountType = "2";

    /**
     * Labels shown in the type dialog, in list order.
     */
    final String[] items = new String[] { "银行卡", "支付宝","微信" };

    /**
     * The parameters shadow the EditText fields of the same names, so account here is the trimmed
     * text, not the view. isPrimaryAccount is always sent as "1", and openAccountBank is sent for
     * every type, empty when nothing was entered.
     */
    final void asycSendData(String account, String accountName, String openAccountBank){
        if(NetworkManager.isNetworkConnected()){
            // Cleared so that a CommonVO from an earlier submission is not left in place while
            // this one is pending.
            commonVO = null;
            loadingDialog.show("正在提交...");
            OkHttpUtils
                    .post()
                    .url("exptech/bank/addBank.jspx")
                    .addParams("isPrimaryAccount", "1")
                    .addParams("accountType", accountType)
                    .addParams("account", account)
                    .addParams("accountName", accountName)
                    .addParams("openAccountBank", openAccountBank)
                    .buildWithHeader(PreferencesUtil.getUserCookie())
                    .execute(new AddAccountCallback(this));
        }else{
            // Offline, no request is sent and no loading view appears; the form keeps its input
            // for another tap.
            ToastUtil.showShort("提交失败：未连接网络");
        }
    }

    /**
     * Must run after setContentView in onCreate, because each lookup finds a view in that layout.
     * Only the back, type and send views get click handling.
     */
    private void initViews(){
        activity_back = (LinearLayout)findViewById(R.id.activity_back);
        activity_back.setOnClickListener(ClickListener);
        accountType_layout = (LinearLayout)findViewById(R.id.accountType_layout);
        accountType_text = (TextView)findViewById(R.id.accountType_text);
        account = (EditText)findViewById(R.id.account);
        accountName = (EditText)findViewById(R.id.accountName);
        openAccountBank_layout = (LinearLayout)findViewById(R.id.openAccountBank_layout);
        openAccountBank = (EditText)findViewById(R.id.openAccountBank);
        activity_send_button = (Button)findViewById(R.id.activity_send_button);
        accountType_layout.setOnClickListener(ClickListener);
        activity_send_button.setOnClickListener(ClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account);
        mContext = getApplicationContext();
        if(loadingDialog==null){
            loadingDialog = new LoadingView(this);
        }
        initViews();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes the activity on the key-down itself and consumes the event; every other key
        // falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK&& event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    AlertDialog.Builder alertBuilder;
    AlertDialog alertDialog1;

    /**
     * Builds a new dialog on each call and replaces the previous builder and dialog references.
     * Choosing an entry sets the account type (AddAccountTypeDialogListener).
     */
    public void showListAlertDialog(){
        alertBuilder = new AlertDialog.Builder(this); // 创建对话框构建器
        alertBuilder.setTitle("选择账户类型"); // 设置标题
        alertBuilder.setItems(items, new AddAccountTypeDialogListener(this));
        alertDialog1 = alertBuilder.create(); // 获取对话框对象
        alertDialog1.show(); // 显示对话框
    }
}
