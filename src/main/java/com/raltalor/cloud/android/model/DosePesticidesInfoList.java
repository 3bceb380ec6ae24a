/*
 * Serializable merchant group holding the merchant's id, names, phone and address (the same fields
 * DoseBean carries), plus its list of DoseInfo products and a selection counter.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

public class DosePesticidesInfoList implements Serializable {
    private String address;
    private List<DoseInfo> doses;
    /**
     * selectedCount changes only through setSelectedCount; nothing here recounts it from the
     * products' isSelected flags, so callers must keep the two in step.
     */
    private int selectedCount = 0;      //被选选中的数量， 默认为0
    private String id;
    private String merchantname;
    private String phone;
    private String shortName;

    public String getAddress() {
        return address;
    }

    /**
     * Returns the stored list itself, so edits made through it change this group.
     */
    public List<DoseInfo> getDoses() {
        return doses;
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

    public int getSelectedCount() {
        return selectedCount;
    }

    public String getShortName() {
        return shortName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDoses(List<DoseInfo> doses) {
        this.doses = doses;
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

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
