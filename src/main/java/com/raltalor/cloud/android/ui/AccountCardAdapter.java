/*
 * Builds each row of the account card list: for position i it reads the CardInfo from the
 * activity's dataList, fills a newly inflated account_listitem view, and wires the edit and more
 * buttons to the activity's EditClickListener. The row position is stored as the tag on both
 * buttons, so one shared listener can tell which card was tapped.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.CardListViewAdapter;
import com.raltalor.cloud.android.model.CardInfo;

import java.util.List;

class AccountCardAdapter extends CardListViewAdapter {

  AccountCardAdapter(AccountActivity activity, Context context, List cardList) {
    super(context, cardList);
    this.activity = activity;
  }

  /**
   * A new view is inflated on every call and convertView is not reused; the row is also stored in
   * activity.view before it is returned.
   */
  @Override public View getView(int i, View convertView, ViewGroup parent) {
    activity.view = View.inflate(activity.mContext, R.layout.account_listitem, null);
    LinearLayout llDefaultAcctMask =
        (LinearLayout) activity.view.findViewById(R.id.ll_default_acct_mask);
    TextView tvAcctType = (TextView) activity.view.findViewById(R.id.tv_acct_type);
    TextView tvAcctNum = (TextView) activity.view.findViewById(R.id.tv_acct_num);
    TextView tvAcctName = (TextView) activity.view.findViewById(R.id.tv_acct_name);
    TextView tvAcctBank = (TextView) activity.view.findViewById(R.id.tv_acct_bank);
    LinearLayout llAcctBank = (LinearLayout) activity.view.findViewById(R.id.ll_acctbank);
    LinearLayout llEdit = (LinearLayout) activity.view.findViewById(R.id.ll_edit_card);
    LinearLayout llMore = (LinearLayout) activity.view.findViewById(R.id.ll_more_card);
    CardInfo tInfo = activity.dataList.get(i);
    /*设置默认账户标识*/
    if (tInfo.getIsPrimaryAccount().equals("0")) {
      // Primary flag "0" marks the default account, so the mask is shown and editing is hidden;
      // any other value does the reverse.
      llDefaultAcctMask.setVisibility(View.VISIBLE);
      llEdit.setVisibility(View.GONE);
    } else {
      llDefaultAcctMask.setVisibility(View.GONE);
      llEdit.setVisibility(View.VISIBLE);
    }
    /*账号的类型*/
    if (tInfo.getAccountType().equals("0")) {
      // Only type codes "0", "1" and "2" are handled, and only the bank-card code "2" shows the
      // bank row; any other code leaves the type label and bank row as the layout inflated them.
      tvAcctType.setText("支付宝");
      llAcctBank.setVisibility(View.GONE);
    } else if (tInfo.getAccountType().equals("1")) {
      tvAcctType.setText("微信");
      llAcctBank.setVisibility(View.GONE);
    } else if (tInfo.getAccountType().equals("2")) {
      tvAcctType.setText("银行卡");
      llAcctBank.setVisibility(View.VISIBLE);
      tvAcctBank.setText(tInfo.getOpenAccountBank());
    }
    tvAcctNum.setText(tInfo.getAccount());
    tvAcctName.setText(tInfo.getAccountName());
    // Both tags hold the boxed position i, which the shared click listener can read back to find
    // the card.
    llEdit.setTag(i);
    llMore.setTag(i);

    llEdit.setOnClickListener(activity.EditClickListener);
    llMore.setOnClickListener(activity.EditClickListener);

    return activity.view;
  }

  final AccountActivity activity;
}
