/*
 * Gives each session its own set of the three chat DAOs. For each one it copies the DAO's config
 * from the DaoMaster registry, sets the requested identity scope on the copy, builds the DAO on it
 * and registers it under its entity class. Entities attached to this session reach the other DAOs
 * through the getters, as MessageEntity does to load its sender and media.
 */
package com.quanorio.biz_chat.bean.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession
        extends AbstractDaoSession {
    private final DaoConfig mediaEntityDaoConfig;
    private final MediaEntityDao mediaEntityDao;
    private final DaoConfig messageEntityDaoConfig;
    private final MessageEntityDao messageEntityDao;
    private final DaoConfig senderEntityDaoConfig;
    private final SenderEntityDao senderEntityDao;

    public DaoSession(Database database, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(database);
        // Cloning keeps the identity scope on a per-session copy, so cached entities are not
        // shared with other sessions built from the same master. Each config must exist before the
        // DAO that wraps it is constructed.
        this.mediaEntityDaoConfig = daoConfigMap.get(MediaEntityDao.class).clone();
        this.mediaEntityDaoConfig.initIdentityScope(type);
        this.messageEntityDaoConfig = daoConfigMap.get(MessageEntityDao.class).clone();
        this.messageEntityDaoConfig.initIdentityScope(type);
        this.senderEntityDaoConfig = daoConfigMap.get(SenderEntityDao.class).clone();
        this.senderEntityDaoConfig.initIdentityScope(type);
        this.mediaEntityDao = new MediaEntityDao(this.mediaEntityDaoConfig, this);
        this.messageEntityDao = new MessageEntityDao(this.messageEntityDaoConfig, this);
        this.senderEntityDao = new SenderEntityDao(this.senderEntityDaoConfig, this);
        registerDao(MediaEntity.class, this.mediaEntityDao);
        registerDao(MessageEntity.class, this.messageEntityDao);
        registerDao(SenderEntity.class, this.senderEntityDao);
    }

    /**
     * Empties the caches of all three configs, so later loads read rows again instead of returning
     * instances the session already handed out.
     */
    public void clearAllIdentityScopes() {
        this.mediaEntityDaoConfig.clearIdentityScope();
        this.messageEntityDaoConfig.clearIdentityScope();
        this.senderEntityDaoConfig.clearIdentityScope();
    }

    public MediaEntityDao getMediaEntityDao() {
        return this.mediaEntityDao;
    }

    public MessageEntityDao getMessageEntityDao() {
        return this.messageEntityDao;
    }

    public SenderEntityDao getSenderEntityDao() {
        return this.senderEntityDao;
    }
}
