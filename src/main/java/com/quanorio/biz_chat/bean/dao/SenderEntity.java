/*
 * Plain holder for a message sender's id, name, avatar and nickname. MessageEntity.getSender loads
 * it by id through SenderEntityDao, and MessageEntity.setSender copies its senderId into the
 * message.
 */
package com.quanorio.biz_chat.bean.dao;

public class SenderEntity {
    private String avatar;
    private String name;
    private String nickname;
    private Long senderId;

    /**
     * All four values are stored as passed, nulls included.
     */
    public SenderEntity(Long senderId, String name, String avatar, String nickname) {
        this.senderId = senderId;
        this.name = name;
        this.avatar = avatar;
        this.nickname = nickname;
    }

    public SenderEntity() {
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getName() {
        return this.name;
    }

    public String getNickname() {
        return this.nickname;
    }

    public Long getSenderId() {
        return this.senderId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSenderId(Long senderId) {
        this.senderId = senderId;
    }
}
