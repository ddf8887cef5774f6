package com.quanorio.base_component.bean.bean.team;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a team's "workbench_label" (code, name, title, enable, is_available from the
 * server), also used as a row or tile model that screens fill themselves. Java, because callers
 * use both property syntax and setX(...).
 */
public class TeamAppItem {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("title")
    private String title;

    @SerializedName("enable")
    private boolean enable;

    @SerializedName("is_available")
    private boolean isAvailable;

    // Filled by the screens, not by the server.
    private transient String appName;
    private transient int appIcon;
    private transient String appType;
    private transient boolean dotVisible;
    private transient int appPosition;
    private transient String appPermissionCode;
    private transient Integer order;
    private transient String appSub;
    private transient boolean click = true;
    private transient boolean showRightContent;
    private transient String rightContent;
    private transient int rightType;
    private transient boolean must;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public boolean getEnable() {
        return enable;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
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

    public boolean getDotVisible() {
        return dotVisible;
    }

    public void setDotVisible(boolean dotVisible) {
        this.dotVisible = dotVisible;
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

    public String getAppSub() {
        return appSub;
    }

    public void setAppSub(String appSub) {
        this.appSub = appSub;
    }

    /** Rows are clickable unless a screen turns it off. */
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

    public void setMust(boolean must) {
        this.must = must;
    }

    @Override
    public String toString() {
        return "TeamAppItem(code=" + code + ", name=" + name + ", title=" + title + ", enable=" + enable
                + ", isAvailable=" + isAvailable + ")";
    }
}
