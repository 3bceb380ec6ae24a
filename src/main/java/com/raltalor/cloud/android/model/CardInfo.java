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

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getIsPrimaryAccount() {
        return isPrimaryAccount;
    }

    public void setIsPrimaryAccount(String isPrimaryAccount) {
        this.isPrimaryAccount = isPrimaryAccount;
    }

    public String getOpenAccountBank() {
        return openAccountBank;
    }

    public void setOpenAccountBank(String openAccountBank) {
        this.openAccountBank = openAccountBank;
    }
}
