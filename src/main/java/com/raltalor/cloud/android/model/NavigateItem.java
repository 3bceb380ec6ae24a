/*
 * Bottom-navigation entry holding a title, an icon drawable resource id and an index tag. All
 * three are fixed by the constructor, since the class has no setters.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 主页底部导航项
 */
public class NavigateItem implements Serializable {

    private String title;  //标题
    private int iconResId;  //图标资源id
    private int tag;  //序号

    public NavigateItem(String title, int iconResId, int tag) {
        this.title = title;
        this.iconResId = iconResId;
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTag() {
        return tag;
    }
}
