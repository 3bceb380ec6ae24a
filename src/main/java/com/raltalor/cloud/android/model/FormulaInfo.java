/*
 * Holds one formula record in twenty String fields covering codes, composition, delivery,
 * discount, pricing, identifiers and a remark, each with a pass-through getter and setter. No
 * value is parsed or checked, so entries such as price, discountAmount, minQuantity and
 * percentCost stay as whatever text was set, and unset fields read as null.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 药方信息
 */
public class FormulaInfo implements Serializable {

    /**
     * Every field here, and the five declared at the bottom of the class, is a String without an
     * initializer, so each starts as null whatever its position.
     */
    private String codes;
    private String constituent;
    private String cycleId;
    private String deliveryAddress;
    private String deliveryTime;
    private String describeTeam;
    private String describes;
    /**
     * discountAmount and isDiscountAmount are independent fields. Setting one does not touch the
     * other, so code that relies on them agreeing must set both.
     */
    private String discountAmount;
    private String drugType;
    private String full;
    private String id;
    private String isDiscountAmount;
    private String link;
    private String merchantId;
    /**
     * Kept as text. A caller that needs a count must parse it and handle null, because this class
     * supplies no default.
     */
    private String minQuantity;


    public String getCodes() {
        return codes;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }

    public String getConstituent() {
        return constituent;
    }

    public void setConstituent(String constituent) {
        this.constituent = constituent;
    }

    public String getCycleId() {
        return cycleId;
    }

    public void setCycleId(String cycleId) {
        this.cycleId = cycleId;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDescribeTeam() {
        return describeTeam;
    }

    public void setDescribeTeam(String describeTeam) {
        this.describeTeam = describeTeam;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    /**
     * Returns the raw discount text; this class does no arithmetic between it and price.
     */
    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDrugType() {
        return drugType;
    }

    public void setDrugType(String drugType) {
        this.drugType = drugType;
    }

    public String getFull() {
        return full;
    }

    public void setFull(String full) {
        this.full = full;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsDiscountAmount() {
        return isDiscountAmount;
    }

    public void setIsDiscountAmount(String isDiscountAmount) {
        this.isDiscountAmount = isDiscountAmount;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(String minQuantity) {
        this.minQuantity = minQuantity;
    }

    /**
     * percentCost and the four fields after it are declared at the end of the class; Java lets
     * these accessors refer to them before their textual declaration.
     */
    public String getPercentCost() {
        return percentCost;
    }

    public void setPercentCost(String percentCost) {
        this.percentCost = percentCost;
    }

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    /**
     * The price comes back exactly as set, with no rounding or formatting.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * These are declared after their accessors; like the fields above, they start as null and
     * change only through their setters.
     */
    private String percentCost;
    private String plantId;
    private String price;
    private String productName;
    private String remark;

}
