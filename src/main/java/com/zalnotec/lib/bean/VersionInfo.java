/*
 * Serializable description of an available app version. It holds the version code and name, the
 * APK name, size and download address, update notes, flags for forced update, forced clean and
 * showing details, a minimum version code, and an optional PatchInfo. The nine-argument
 * constructor sets the basic fields, and min_ver_code and patch are filled only through setters.
 * Because patch is a field, PatchInfo must also be Serializable, or serializing a VersionInfo that
 * carries a patch fails with NotSerializableException.
 */
package com.zalnotec.lib.bean;

import java.io.Serializable;

/**
 * 版本号实体
 */
public class VersionInfo implements Serializable{

    // 版本号
    private String ver_code;
    private String ver_name;
    // apk名称
    private String apk_name;
    // apk大小
    private String apk_size;
    // apk下载地址
    private String apk_url;
    // 版本更新内容
    private String app_update_info;
    // 是否必须强制更新
    private boolean if_must_update= false;

    /**
     * Neither constructor sets this field, so it stays null until setMin_ver_code is called.
     */
    private String min_ver_code;
    // 是否必须清理
    private boolean if_must_clean= false;

    // 是否显示版本详情
    private boolean version_detail_visible;

    //补丁包信息
    private PatchInfo patch;

    /**
     * Leaves every string and the patch null and all three flags false.
     */
    public VersionInfo() {
    }

    /**
     * The flags passed here replace the false defaults, while min_ver_code and patch stay null.
     */
    public VersionInfo(String ver_code, String ver_name, String apk_name, String apk_size, String apk_url, String app_update_info,
                     boolean if_must_update,boolean if_must_clean, boolean version_detail_visible) {
        this.ver_code = ver_code;
        this.ver_name = ver_name;
        this.apk_name = apk_name;
        this.apk_size = apk_size;
        this.apk_url = apk_url;
        this.app_update_info = app_update_info;
        this.if_must_update = if_must_update;
        this.if_must_clean = if_must_clean;
        this.version_detail_visible = version_detail_visible;
    }

    public String getMin_ver_code() {
        return min_ver_code;
    }

    public void setMin_ver_code(String min_ver_code) {
        this.min_ver_code = min_ver_code;
    }

    public String getVer_code() {
        return ver_code;
    }

    public void setVer_code(String ver_code) {
        this.ver_code = ver_code;
    }

    public String getVer_name() {
        return ver_name;
    }

    public void setVer_name(String ver_name) {
        this.ver_name = ver_name;
    }

    public String getApk_name() {
        return apk_name;
    }

    public void setApk_name(String apk_name) {
        this.apk_name = apk_name;
    }

    public String getApk_size() {
        return apk_size;
    }

    public void setApk_size(String apk_size) {
        this.apk_size = apk_size;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public String getApp_update_info() {
        return app_update_info;
    }

    public void setApp_update_info(String app_update_info) {
        this.app_update_info = app_update_info;
    }

    /**
     * False unless set by the nine-argument constructor or by the setter.
     */
    public boolean isIf_must_update() {
        return if_must_update;
    }

    public void setIf_must_update(boolean if_must_update) {
        this.if_must_update = if_must_update;
    }

    public boolean isIf_must_clean() {
        return if_must_clean;
    }

    public void setIf_must_clean(boolean if_must_clean) {
        this.if_must_clean = if_must_clean;
    }

    public boolean isVersion_detail_visible() {
        return version_detail_visible;
    }

    public void setVersion_detail_visible(boolean version_detail_visible) {
        this.version_detail_visible = version_detail_visible;
    }

    /**
     * Null when no patch has been attached, so callers must check before reading patch details.
     */
    public PatchInfo getPatch() {
        return patch;
    }

    public void setPatch(PatchInfo patch) {
        this.patch = patch;
    }

    @Override
    public String toString() {
        return "VersionInfo{" +
                "ver_code='" + ver_code + "" +
                ver_name + '\'' +
                ", apk_name='" + apk_name + '\'' +
                ", apk_size='" + apk_size + '\'' +
                ", apk_url='" + apk_url + '\'' +
                ", app_update_info='" + app_update_info + '\'' +
                ", if_must_update=" + if_must_update +
                ", if_must_clean=" + if_must_clean +
                ", version_detail_visible=" + version_detail_visible +
                ", patch=" + patch +
                '}';
    }
}
