/*
 * Carries two kinds of data for one app grid cell. The five annotated fields come from the server
 * and have getters only, so code cannot change them after parsing. The display fields below have
 * getters and setters and are filled by the screens that build the grid.
 */
package com.quanorio.owner.bean.team;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a team's app grid (workbench, team management, member archive rows). The server's
 * workbench labels fill name, title, code, is_available and enable; the grid fields are set by the screens.
 */
public class TeamAppItem {

    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("code")
    private String code;
    @SerializedName("is_available")
    private boolean available;
    @SerializedName("enable")
    private boolean enable;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * Named getEnable rather than isEnable. Like available, it stays false when the key is
     * missing.
     */
    public boolean getEnable() {
        return enable;
    }

    /**
     * Display fields start as null, 0 or false, except click, which starts true.
     */
    private String appName;
    private String appSub;
    /**
     * Int value that stays 0 until setAppIcon is called.
     */
    private int appIcon;
    private String appType;
    private int appPosition;
    private String appPermissionCode;
    /**
     * Boxed, so unlike appPosition it can be null, and it is null until setOrder is called. Code
     * that sorts or unboxes it must allow for that.
     */
    private Integer order;
    private boolean dotVisible;
    /**
     * Starts true, so every item is clickable unless setClick(false) is called.
     */
    private boolean click = true;
    /**
     * Set separately from rightContent. Nothing here ties the flag to the text, so either can be
     * set without the other.
     */
    private boolean showRightContent;
    private String rightContent;
    /**
     * Int kind of the right-hand content, 0 until set.
     */
    private int rightType;
    private boolean must;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppSub() {
        return appSub;
    }

    public void setAppSub(String appSub) {
        this.appSub = appSub;
    }

    public int getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(int appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public int getAppPosition() {
        return appPosition;
    }

    public void setAppPosition(int appPosition) {
        this.appPosition = appPosition;
    }

    public String getAppPermissionCode() {
        return appPermissionCode;
    }

    public void setAppPermissionCode(String appPermissionCode) {
        this.appPermissionCode = appPermissionCode;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * Named getDotVisible rather than isDotVisible.
     */
    public boolean getDotVisible() {
        return dotVisible;
    }

    public void setDotVisible(boolean dotVisible) {
        this.dotVisible = dotVisible;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isShowRightContent() {
        return showRightContent;
    }

    public void setShowRightContent(boolean showRightContent) {
        this.showRightContent = showRightContent;
    }

    public String getRightContent() {
        return rightContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }

    public int getRightType() {
        return rightType;
    }

    public void setRightType(int rightType) {
        this.rightType = rightType;
    }

    public boolean isMust() {
        return must;
    }

    public void setMust(boolean must) {
        this.must = must;
    }
}
