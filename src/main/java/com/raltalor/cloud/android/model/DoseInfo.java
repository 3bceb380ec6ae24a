/*
 * Serializable product record carrying description, pricing, discount, delivery and merchant data,
 * plus a selection flag. Every field is non-transient, so all of them, isSelected included, are
 * written when the record is serialized, for example inside DoseBean's Parcel.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

public class DoseInfo implements Serializable {
    /**
     * The descriptive fields, constituent through remark, are free text stored as given.
     */
    private String constituent; //主要成分
    private String describes;   //危害生物
    /**
     * The image fields hold URL strings; nothing here loads or checks them.
     */
    private String imgUrl;      //产品图
    private String imgUrlTop;   //产品封面图（饲料）
    private String full;
    private String id;
    private String merchantId;    //商家ID
    /**
     * Quantities and prices such as minQuantity, price and discountAmount are Strings, so callers
     * must parse them before arithmetic; nothing here validates them.
     */
    private String minQuantity;   //起步数量
    private String phone;
    private String price;       //销售价格
    private String productName; //产品名称
    private String remark;      //使用说明;产品简介
    private String specification; //产品规格
    private String codes;
    private String percentCost;
    /**
     * Defaults to false; only setSelected changes it, and it is serialized with the rest of the
     * record.
     */
    private boolean isSelected;

    /**
     * The block from cycleId to orderRatio holds order-side data: cycle, type, discount, delivery,
     * usage and link.
     */
    private String cycleId;//周期Id
    /**
     * The flags are String codes, with "1" the value named in their notes; other values are not
     * defined here.
     */
    private String drugType;//农药商品类型 1：农药
    private String isDiscountAmount;//折扣是否按金额 1：是
    private String discountAmount;//折扣(新）
    private String deliveryTime;//配送时间
    private String deliveryAddress;//订单配送至
    private String suggestedUsage;//参考用量
    private String link;//商品链接
    /**
     * Starts at 0 rather than null, but setOrderRatio accepts null, so unboxing getOrderRatio can
     * still throw.
     */
    private Integer orderRatio = 0;//商家让利

    /**
     * Getters return fields as stored, so unset Strings come back null.
     */
    public String getCodes() {
        return codes;
    }

    public String getConstituent() {
        return constituent;
    }

    public String getCycleId() {
        return cycleId;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getDescribes() {
        return describes;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getDrugType() {
        return drugType;
    }

    public String getFull() {
        return full;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrlTop() {
        return imgUrlTop;
    }

    public String getIsDiscountAmount() {
        return isDiscountAmount;
    }

    public String getLink() {
        return link;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMinQuantity() {
        return minQuantity;
    }

    public Integer getOrderRatio() {
        return orderRatio;
    }

    public String getPercentCost() {
        return percentCost;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlantId() {
        return plantId;
    }

    private String plantId;//所得产能

    public String getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public String getRemark() {
        return remark;
    }

    public String getSpecification() {
        return specification;
    }

    public String getSuggestedUsage() {
        return suggestedUsage;
    }

    /**
     * isSelected is read through isSelected() and written through setSelected, the bean naming
     * used for booleans.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }

    public void setConstituent(String constituent) {
        this.constituent = constituent;
    }

    public void setCycleId(String cycleId) {
        this.cycleId = cycleId;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDrugType(String drugType) {
        this.drugType = drugType;
    }

    public void setFull(String full) {
        this.full = full;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgUrlTop(String imgUrlTop) {
        this.imgUrlTop = imgUrlTop;
    }

    public void setIsDiscountAmount(String isDiscountAmount) {
        this.isDiscountAmount = isDiscountAmount;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMinQuantity(String minQuantity) {
        this.minQuantity = minQuantity;
    }

    /**
     * Passing null replaces the default 0.
     */
    public void setOrderRatio(Integer orderRatio) {
        this.orderRatio = orderRatio;
    }

    public void setPercentCost(String percentCost) {
        this.percentCost = percentCost;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Setter for the selection flag; nothing here updates DosePesticidesInfoList.selectedCount to
     * match.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    /**
     * Last setter; each setter only assigns, with no validation or copying.
     */
    public void setSuggestedUsage(String suggestedUsage) {
        this.suggestedUsage = suggestedUsage;
    }
}
