/*
 * Holds one menu entry's display data as plain mutable fields with defaults: empty title and count
 * text, "#333333" as the count color, and icon and badge resource ids left at 0 until set.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.bean;

/**
 * 菜单项：标题、图标、数量及其颜色、角标图
 */
public class TestMenuBean {
    String title = "";
    int iconId;
    String num = "";
    /**
     * Stored as a color string rather than a color int, so a caller must parse it before applying
     * it to a view.
     */
    String numColor = "#333333";
    int logoId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getNumColor() {
        return numColor;
    }

    public void setNumColor(String numColor) {
        this.numColor = numColor;
    }

    public int getLogoId() {
        return logoId;
    }

    public void setLogoId(int logoId) {
        this.logoId = logoId;
    }
}
