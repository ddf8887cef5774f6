/*
 * Serializable value object describing one patch delta package: its version name, size, hash,
 * update description and download address, all held as strings. Being Serializable lets it travel
 * inside a serialized VersionInfo, whose patch field holds one.
 */
package com.zalnotec.lib.bean;

import java.io.Serializable;

/**
 * 补丁实体
 */
public class PatchInfo implements Serializable {

    //补丁差量包版本名称
    private String patchVersion;
    //补丁差量包大小
    private String patchSize;
    //补丁差量包的哈希值
    private String hash;
    //补丁信息（补丁更新日志）
    private String description;
    //补丁差量包下载地址
    private String patchDownloadUrl;

    /**
     * Stores all five values exactly as given, nulls included, with no checks; the class has no
     * no-argument constructor.
     */
    public PatchInfo(String patchVersion, String patchSize, String hash, String description, String patchDownloadUrl) {
        this.patchVersion = patchVersion;
        this.patchSize = patchSize;
        this.hash = hash;
        this.description = description;
        this.patchDownloadUrl = patchDownloadUrl;
    }

    public String getPatchVersion() {
        return patchVersion;
    }

    public void setPatchVersion(String patchVersion) {
        this.patchVersion = patchVersion;
    }

    public String getPatchSize() {
        return patchSize;
    }

    public void setPatchSize(String patchSize) {
        this.patchSize = patchSize;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPatchDownloadUrl() {
        return patchDownloadUrl;
    }

    public void setPatchDownloadUrl(String patchDownloadUrl) {
        this.patchDownloadUrl = patchDownloadUrl;
    }

    @Override
    public String toString() {
        // Prints every field in quotes, for example patchVersion='1.0', so a null value shows as
        // 'null'.
        return "PatchInfo{" +
                "patchVersion='" + patchVersion + '\'' +
                ", patchSize='" + patchSize + '\'' +
                ", hash='" + hash + '\'' +
                ", description='" + description + '\'' +
                ", patchDownloadUrl='" + patchDownloadUrl + '\'' +
                '}';
    }
}
