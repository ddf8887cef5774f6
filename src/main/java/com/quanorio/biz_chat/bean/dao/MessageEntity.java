/*
 * Represents one chat message and, once attached through setDaoSession, lazily resolves its sender
 * and media list through the session's DAOs. Plain fields carry the content, participants,
 * conversation, type, time and paths. The sender cache is keyed by sender id, so changing senderId
 * forces a reload on the next read. delete, refresh and update forward to MessageEntityDao and,
 * like the lazy getters, throw DaoException until a session is set.
 */
package com.quanorio.biz_chat.bean.dao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class MessageEntity {
    private String content;
    private String conversationId;
    private String createTime;
    private String extra;
    private String localPath;
    /**
     * myDao and daoSession are transient and are set only by setDaoSession.
     */
    private transient MessageEntityDao myDao;
    private Long messageId;
    private int msgType;
    private String remoteUrl;
    private Long senderId;
    private transient DaoSession daoSession;
    private List<MediaEntity> mediaList;
    /**
     * Holds the sender id for which the sender field was last loaded or set; getSender compares it
     * with senderId to decide whether the cached sender is stale.
     */
    private transient Long resolvedSenderKey;
    private SenderEntity sender;
    private String toUserId;
    private String userId;
    /**
     * fromUserId, sessionId and loadingState are not taken by the full constructor, so they stay
     * null until their setters run.
     */
    private String fromUserId;
    private String sessionId;
    private String loadingState;

    public MessageEntity(Long messageId, String content, String userId, String toUserId, String conversationId,
            int msgType, String createTime, Long senderId, String extra, String localPath, String remoteUrl) {
        this.messageId = messageId;
        this.content = content;
        this.userId = userId;
        this.toUserId = toUserId;
        this.conversationId = conversationId;
        this.msgType = msgType;
        this.createTime = createTime;
        this.senderId = senderId;
        this.extra = extra;
        this.localPath = localPath;
        this.remoteUrl = remoteUrl;
    }

    public MessageEntity() {
    }

    public String getContent() {
        return this.content;
    }

    public String getConversationId() {
        return this.conversationId;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public Long getMessageId() {
        return this.messageId;
    }

    public int getMsgType() {
        return this.msgType;
    }

    public String getRemoteUrl() {
        return this.remoteUrl;
    }

    public Long getSenderId() {
        return this.senderId;
    }

    public String getToUserId() {
        return this.toUserId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public void setSenderId(Long senderId) {
        this.senderId = senderId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFromUserId() {
        return this.fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getLoadingState() {
        return this.loadingState;
    }

    public void setLoadingState(String loadingState) {
        this.loadingState = loadingState;
    }

    /**
     * Reloads only when the cached key differs from senderId. For example, with senderId 5 and no
     * cache, it loads sender 5 and records key 5; later calls return that sender without a query.
     * After setSenderId(7) the keys differ, so sender 7 is loaded. The query runs outside the
     * lock, and only the two assignments are synchronized.
     */
    public SenderEntity getSender() {
        Long currentSenderId = this.senderId;
        if ((this.resolvedSenderKey == null) || (!this.resolvedSenderKey.equals(currentSenderId))) {
            if (this.daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SenderEntity loadedSender = this.daoSession.getSenderEntityDao().load(currentSenderId);
            synchronized (this) {
                this.sender = loadedSender;
                this.resolvedSenderKey = currentSenderId;
            }
        }
        return this.sender;
    }

    /**
     * Queries MediaEntityDao only while no list is cached. The second null check inside the lock
     * keeps the first stored list if two threads load at once, and the list then stays cached
     * until resetMediaList.
     */
    public List<MediaEntity> getMediaList() {
        if (this.mediaList == null) {
            if (this.daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<MediaEntity> loadedList = this.daoSession.getMediaEntityDao().findByMessageId(this.content);
            synchronized (this) {
                if (this.mediaList == null) {
                    this.mediaList = loadedList;
                }
            }
        }
        return this.mediaList;
    }

    /**
     * Makes the next getMediaList call query again.
     */
    public synchronized void resetMediaList() {
        this.mediaList = null;
    }

    public void delete() {
        if (this.myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        this.myDao.delete(this);
    }

    public void refresh() {
        if (this.myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        this.myDao.refresh(this);
    }

    /**
     * Passing null detaches the entity, after which the lazy getters and delete, refresh and
     * update throw DaoException.
     */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        this.myDao = daoSession != null ? daoSession.getMessageEntityDao() : null;
    }

    /**
     * Sets sender, senderId and the cache key together, so the next getSender returns this object
     * without a query; a null sender also clears senderId.
     */
    public void setSender(SenderEntity sender) {
        synchronized (this) {
            this.sender = sender;
            Long newSenderId;
            if (sender == null) {
                newSenderId = null;
            } else {
                newSenderId = sender.getSenderId();
            }
            this.senderId = newSenderId;
            this.resolvedSenderKey = newSenderId;
        }
    }

    public void update() {
        if (this.myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        this.myDao.update(this);
    }
}
