/*
 * Mutable parameters for a patch update check: app name, channel, app version code, patch id and
 * an int version type. PatchUtils.findPatchFile reads patchId and versionCode to build its
 * file-name prefix.
 */
package com.zalnotec.lib.bean;

/**
 * 补丁包更新参数实体
 */
public class UpdateParams {

    // 应用程序名称
    private String appName;
    // 渠道
    private String channel;
    // app版本
    private String versionCode;
    // 补丁版本
    private String patchId;
    //版本类型
    private int versionType;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Reads 0 until setVersionType is called, since the field is a primitive int.
     */
    public int getVersionType() {
        return versionType;
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }

    public String getPatchId() {
        return patchId;
    }

    public void setPatchId(String patchId) {
        this.patchId = patchId;
    }
}
