/*
 * Serializable profile of the logged-in user: identity and contact fields, avatar parts and a
 * block of certification data. Profile fields are read-only here, while five of the six
 * certification fields also have setters, so a submitted certification can be recorded on the same
 * object; the remark has only a getter.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 登录用户信息
 */
public class UserInfo implements Serializable {

    private String name;
    /**
     * Field and getter both use the spelling phonenNmber, so any name-based mapping must match
     * that spelling exactly.
     */
    private String phonenNmber;  //手机号
    private String gender;
    private String headImg;  //头像文件名
    /**
     * The avatar address is split into this prefix and the file name in headImg; no method here
     * joins them, so callers must concatenate them themselves.
     */
    private String imgUrlTop;  //头像地址前缀
    private String province;
    private String city;
    private String country;
    private String address;
    /**
     * Kept as a string code, so role checks must compare strings rather than numbers.
     */
    private String rolecode;  //角色（1、2、3）
    private String certificationStatus;  //认证状态
    private String certificationType;  //认证类型
    private String certificationName;  //认证姓名
    private String certificationNumber;  //认证证件号
    private String certificationTime;  //认证提交时间
    private String certificationRemark;  //认证备注

    public String getName() {
        return name;
    }

    public String getPhonenNmber() {
        return phonenNmber;
    }

    public String getGender() {
        return gender;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getImgUrlTop() {
        return imgUrlTop;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getAddress() {
        return address;
    }

    public String getRolecode() {
        return rolecode;
    }

    public String getCertificationStatus() {
        return certificationStatus;
    }

    /**
     * The certification setters store values without validation; certificationTime in particular
     * is a free-form string, not a parsed date.
     */
    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public String getCertificationType() {
        return certificationType;
    }

    public void setCertificationType(String certificationType) {
        this.certificationType = certificationType;
    }

    public String getCertificationName() {
        return certificationName;
    }

    public void setCertificationName(String certificationName) {
        this.certificationName = certificationName;
    }

    public String getCertificationNumber() {
        return certificationNumber;
    }

    public void setCertificationNumber(String certificationNumber) {
        this.certificationNumber = certificationNumber;
    }

    public String getCertificationTime() {
        return certificationTime;
    }

    public void setCertificationTime(String certificationTime) {
        this.certificationTime = certificationTime;
    }

    public String getCertificationRemark() {
        return certificationRemark;
    }
}
