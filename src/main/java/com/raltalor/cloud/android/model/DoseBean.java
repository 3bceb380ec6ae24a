/*
 * Parcelable bean for one merchant row (id, names, phone, address) plus a DoseInfo and an isTitle
 * flag, so it can travel in a Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them.
 */
package com.raltalor.cloud.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DoseBean implements Parcelable {

    private String id;
    private String merchantname;
    private String shortName;
    private boolean isTitle;
    private String phone;
    private String address;
    private DoseInfo dose;

    /**
     * Reads must match writeToParcel field by field; adding a field means inserting it at the same
     * position in both.
     */
    protected DoseBean(Parcel in) {
        id = in.readString();
        merchantname = in.readString();
        shortName = in.readString();
        // The boolean travels as one byte, with nonzero meaning true.
        isTitle = in.readByte() != 0;
        phone = in.readString();
        address = in.readString();
        // DoseInfo is written with writeSerializable, so it must stay Serializable, and every
        // field inside it is copied too.
        dose = (DoseInfo) in.readSerializable();
    }

    /**
     * Android requires a public static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<DoseBean> CREATOR = new DoseBeanCreator();

    public DoseBean() {

    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(merchantname);
        dest.writeString(shortName);
        dest.writeByte((byte) (isTitle ? 1 : 0));
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeSerializable(dose);
    }

    public static Creator<DoseBean> getCREATOR() {
        return CREATOR;
    }

    public String getAddress() {
        return address;
    }

    public DoseInfo getDose() {
        return dose;
    }

    public String getId() {
        return id;
    }

    public String getMerchantname() {
        return merchantname;
    }

    public String getPhone() {
        return phone;
    }

    public String getShortName() {
        return shortName;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDose(DoseInfo dose) {
        this.dose = dose;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMerchantname(String merchantname) {
        this.merchantname = merchantname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }
}
