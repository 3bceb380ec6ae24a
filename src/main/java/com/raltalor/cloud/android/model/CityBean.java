package com.raltalor.cloud.android.model;

import java.util.List;

/**
 * Three-level list: Data entries hold City entries, and each City holds county name strings.
 */
public class CityBean {
    private List<CityBean$Data> data;

    private String note;

    public List<CityBean$Data> getData() {
        return data;
    }

    public void setData(List<CityBean$Data> data) {
        this.data = data;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
