/*
 * Holds one media attachment's id, remote and thumbnail URLs, local file path and type as plain
 * fields. MediaEntityDao maps it to its table, and MessageEntity.getMediaList returns lists of it.
 */
package com.quanorio.biz_chat.bean.dao;

public class MediaEntity {
    private String localPath;
    private Long mediaId;
    private String mediaType;
    private String thumbUrl;
    private String url;

    /**
     * The parameter order (mediaId, url, localPath, thumbUrl, mediaType) differs from the field
     * declaration order; all five values are stored as given, nulls included.
     */
    public MediaEntity(Long mediaId, String url, String localPath, String thumbUrl, String
            mediaType) {
        this.mediaId = mediaId;
        this.url = url;
        this.localPath = localPath;
        this.thumbUrl = thumbUrl;
        this.mediaType = mediaType;
    }

    public MediaEntity() {
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public Long getMediaId() {
        return this.mediaId;
    }

    public String getMediaType() {
        return this.mediaType;
    }

    public String getThumbUrl() {
        return this.thumbUrl;
    }

    public String getUrl() {
        return this.url;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setMediaId(Long mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
