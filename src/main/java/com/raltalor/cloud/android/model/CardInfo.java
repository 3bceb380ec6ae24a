/*
 * Payee account record, readable only through getters. The account type and the default flag are
 * digit strings, not numbers or booleans, so telling whether an account is the default means
 * comparing its flag with "0".
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 收款账户信息
 */
public class CardInfo implements Serializable {

    private String id;
    private String account;  //账号
    private String accountName;  //户名
    private String accountType;  //账号类型（0支付宝，1微信，2银行卡）
    private String isPrimaryAccount;  //是否默认账户（0为默认）
    private String openAccountBank;  //开户行

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getIsPrimaryAccount() {
        return isPrimaryAccount;
    }

    public String getOpenAccountBank() {
        return openAccountBank;
    }
}
