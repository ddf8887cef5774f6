/*
 * Maps SenderEntity objects to a four-column table and back for greenDAO. It binds in column order
 * with MessageEntityDao's null-skipping binders and reads back at the cursor offset with that
 * DAO's null-aware reader. A sender inserted without an id gets the autoincremented row id, which
 * updateKeyAfterInsert writes into the entity so a message can then store it.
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
 * DAO for table "SENDER_ENTITY": one row per stored message's sender, keyed by the row id (senderId), which the
 * message row keeps as its SENDER_ID.
 */
public class SenderEntityDao extends AbstractDao<SenderEntity, Long> {

    public static final String TABLENAME = "SENDER_ENTITY";

    /** The columns, in table order. */
    public static class Properties {
        /**
         * The ordinals are the column positions that createTable, bindValues (ordinal plus one)
         * and readEntity (offset plus ordinal) all follow, so the order must stay in step across
         * the three.
         */
        public static final Property SenderId = new Property(0, Long.class, "senderId", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public static final Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
    }

    public SenderEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SENDER_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"NAME\" TEXT," +
                "\"AVATAR\" TEXT," +
                "\"NICKNAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SENDER_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SenderEntity entity) {
        // Clearing first turns every parameter skipped for a null field into NULL, instead of
        // leaving the previous entity's value there.
        stmt.clearBindings();
        MessageEntityDao.bindLong(stmt, 1, entity.getSenderId());
        MessageEntityDao.bindString(stmt, 2, entity.getName());
        MessageEntityDao.bindString(stmt, 3, entity.getAvatar());
        MessageEntityDao.bindString(stmt, 4, entity.getNickname());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SenderEntity entity) {
        // The platform statement is wrapped so that both overloads share the one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SenderEntity readEntity(Cursor cursor, int offset) {
        SenderEntity entity = new SenderEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SenderEntity entity, int offset) {
        // offset is where this entity's four columns begin in the cursor; name, avatar and
        // nickname sit at offset plus 1, 2 and 3.
        entity.setSenderId(readKey(cursor, offset));
        entity.setName(MessageEntityDao.string(cursor, offset + 1));
        entity.setAvatar(MessageEntityDao.string(cursor, offset + 2));
        entity.setNickname(MessageEntityDao.string(cursor, offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(SenderEntity entity, long rowId) {
        entity.setSenderId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SenderEntity entity) {
        return entity != null ? entity.getSenderId() : null;
    }

    @Override
    public boolean hasKey(SenderEntity entity) {
        // This is true only once the entity has an id, from an insert or a read. Unlike getKey, it
        // does not accept a null entity.
        return entity.getSenderId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
