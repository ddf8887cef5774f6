/*
 * Maps MessageEntity objects to a fourteen-column table and back for greenDAO. It also hosts the
 * static binders and cursor reader that MediaEntityDao and SenderEntityDao call. bindValues writes
 * the fields in column order and skips nulls, readEntity reads them from a cursor at offset plus
 * each column's position, updateKeyAfterInsert writes the new row id back, and attachEntity gives
 * each attached entity the DAO's session.
 */
package com.quanorio.biz_chat.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_ENTITY": one row per chat message, keyed by the row id (messageId). DatabaseHelper keeps
 * the server's message id in the content column and looks messages up and orders them by it
 * (Properties.MessageIdProperty), by the session they belong to (SessionIdProperty) and by their send state
 * (LoadingStateProperty, "0", "100" or "-100").
 */
public class MessageEntityDao extends AbstractDao<MessageEntity, Long> {

    public static final String TABLENAME = "MESSAGE_ENTITY";

    /** The columns, in table order. */
    public static class Properties {
        /**
         * The ordinal of each Property is its column's position. createTable, bindValues (ordinal
         * plus one) and readEntity (offset plus ordinal) must follow the same order, so a column
         * added anywhere but the end shifts all three.
         */
        public static final Property Id = new Property(0, Long.class, "messageId", true, "_id");
        public static final Property MessageIdProperty = new Property(1, String.class, "content", false, "CONTENT");
        public static final Property FromUserId = new Property(2, String.class, "fromUserId", false, "FROM_USER_ID");
        public static final Property SessionIdProperty = new Property(3, String.class, "sessionId", false, "SESSION_ID");
        public static final Property ConversationId = new Property(4, String.class, "conversationId", false, "CONVERSATION_ID");
        public static final Property ToUserId = new Property(5, String.class, "toUserId", false, "TO_USER_ID");
        public static final Property UserId = new Property(6, String.class, "userId", false, "USER_ID");
        public static final Property MsgType = new Property(7, int.class, "msgType", false, "MSG_TYPE");
        public static final Property CreateTime = new Property(8, String.class, "createTime", false, "CREATE_TIME");
        /**
         * SENDER_ID holds the _id of a SENDER_ENTITY row. It is a nullable Long, so a message may
         * have no sender row.
         */
        public static final Property SenderId = new Property(9, Long.class, "senderId", false, "SENDER_ID");
        public static final Property Extra = new Property(10, String.class, "extra", false, "EXTRA");
        public static final Property LocalPath = new Property(11, String.class, "localPath", false, "LOCAL_PATH");
        public static final Property RemoteUrl = new Property(12, String.class, "remoteUrl", false, "REMOTE_URL");
        public static final Property LoadingStateProperty = new Property(13, String.class, "loadingState", false, "LOADING_STATE");
    }

    private final DaoSession daoSession;

    public MessageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id autoincrements, so a message inserted with a null messageId gets a new id, which
        // updateKeyAfterInsert writes back.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CONTENT\" TEXT," +
                "\"FROM_USER_ID\" TEXT," +
                "\"SESSION_ID\" TEXT," +
                "\"CONVERSATION_ID\" TEXT," +
                "\"TO_USER_ID\" TEXT," +
                "\"USER_ID\" TEXT," +
                "\"MSG_TYPE\" INTEGER NOT NULL ," +
                "\"CREATE_TIME\" TEXT," +
                "\"SENDER_ID\" INTEGER," +
                "\"EXTRA\" TEXT," +
                "\"LOCAL_PATH\" TEXT," +
                "\"REMOTE_URL\" TEXT," +
                "\"LOADING_STATE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageEntity entity) {
        // This is needed because nulls are skipped, not bound. Clearing resets every parameter to
        // NULL, so a reused statement cannot carry the previous entity's values.
        stmt.clearBindings();
        bindLong(stmt, 1, entity.getMessageId());
        bindString(stmt, 2, entity.getContent());
        bindString(stmt, 3, entity.getFromUserId());
        bindString(stmt, 4, entity.getSessionId());
        bindString(stmt, 5, entity.getConversationId());
        bindString(stmt, 6, entity.getToUserId());
        bindString(stmt, 7, entity.getUserId());
        // msgType is bound directly: the int field cannot be null, and its column is NOT NULL, so
        // every insert supplies a value.
        stmt.bindLong(8, entity.getMsgType());
        bindString(stmt, 9, entity.getCreateTime());
        bindLong(stmt, 10, entity.getSenderId());
        bindString(stmt, 11, entity.getExtra());
        bindString(stmt, 12, entity.getLocalPath());
        bindString(stmt, 13, entity.getRemoteUrl());
        bindString(stmt, 14, entity.getLoadingState());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * On null the parameter is left unbound, which after clearBindings means SQL NULL.
     * MediaEntityDao and SenderEntityDao use this too, so its null handling applies to all three
     * tables.
     */
    static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    /**
     * The Long counterpart of bindString, used for nullable ids such as _id and SENDER_ID.
     */
    static void bindLong(DatabaseStatement stmt, int index, Long value) {
        if (value != null) {
            stmt.bindLong(index, value);
        }
    }

    @Override
    protected final void attachEntity(MessageEntity entity) {
        // Each entity this DAO attaches is given the session held by the DAO.
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public MessageEntity readEntity(Cursor cursor, int offset) {
        MessageEntity entity = new MessageEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MessageEntity entity, int offset) {
        // The key is read through readKey, so a NULL _id becomes null rather than 0.
        entity.setMessageId(readKey(cursor, offset));
        entity.setContent(string(cursor, offset + 1));
        entity.setFromUserId(string(cursor, offset + 2));
        entity.setSessionId(string(cursor, offset + 3));
        entity.setConversationId(string(cursor, offset + 4));
        entity.setToUserId(string(cursor, offset + 5));
        entity.setUserId(string(cursor, offset + 6));
        entity.setMsgType(cursor.getInt(offset + 7));
        entity.setCreateTime(string(cursor, offset + 8));
        // SENDER_ID gets its own null check because getLong would turn NULL into 0, which would
        // make an absent sender look like row 0.
        entity.setSenderId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setExtra(string(cursor, offset + 10));
        entity.setLocalPath(string(cursor, offset + 11));
        entity.setRemoteUrl(string(cursor, offset + 12));
        entity.setLoadingState(string(cursor, offset + 13));
    }

    /**
     * A NULL cell gives null explicitly. The other two DAOs read their text columns through this
     * as well.
     */
    static String string(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected final Long updateKeyAfterInsert(MessageEntity entity, long rowId) {
        // After insert, the entity carries the row id SQLite assigned, which getKey and hasKey
        // then report.
        entity.setMessageId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageEntity entity) {
        return entity != null ? entity.getMessageId() : null;
    }

    @Override
    public boolean hasKey(MessageEntity entity) {
        return entity.getMessageId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
