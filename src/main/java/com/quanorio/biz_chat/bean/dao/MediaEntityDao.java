/*
 * Maps MediaEntity objects to rows of a five-column table and back for greenDAO. bindValues writes
 * an entity's fields into an insert or update statement in column order, readEntity reads them
 * back from a cursor at the same positions, and updateKeyAfterInsert copies the new row id into
 * the entity. The null-skipping binders and the null-aware cursor reader it uses are static
 * helpers of MessageEntityDao in the same package.
 */
package com.quanorio.biz_chat.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEDIA_ENTITY": one row per picture of a stored message, keyed by the row id (mediaId).
 * DatabaseHelper keeps the id of the message a picture belongs to in the mediaType column: findMedia
 * (Properties.MediaIdProperty) and a message's media list (findByMessageId) look rows up by it.
 */
public class MediaEntityDao extends AbstractDao<MediaEntity, Long> {

    public static final String TABLENAME = "MEDIA_ENTITY";

    /** The columns, in table order. */
    public static class Properties {
        /**
         * Each Property's ordinal is its column's position. createTable, bindValues (ordinal plus
         * one) and readEntity (offset plus ordinal) must all keep this order.
         */
        public static final Property Id = new Property(0, Long.class, "mediaId", true, "_id");
        public static final Property Url = new Property(1, String.class, "url", false, "URL");
        public static final Property LocalPath = new Property(2, String.class, "localPath", false, "LOCAL_PATH");
        public static final Property ThumbUrl = new Property(3, String.class, "thumbUrl", false, "THUMB_URL");
        public static final Property MediaIdProperty = new Property(4, String.class, "mediaType", false, "MEDIA_TYPE");
    }

    public MediaEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id autoincrements, so an entity inserted with a null mediaId gets a fresh id, which
        // updateKeyAfterInsert writes back.
        db.execSQL("CREATE TABLE " + constraint + "\"MEDIA_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"URL\" TEXT," +
                "\"LOCAL_PATH\" TEXT," +
                "\"THUMB_URL\" TEXT," +
                "\"MEDIA_TYPE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEDIA_ENTITY\"");
    }

    /** The pictures of the message with this (server) id, in the order they were stored. */
    public List<MediaEntity> findByMessageId(String messageId) {
        // This is an equality match on MEDIA_TYPE, sorted by _id ascending, so rows come back in
        // insert order. An id that no row carries gives an empty list.
        return queryBuilder().where(Properties.MediaIdProperty.eq(messageId)).orderAsc(Properties.Id).list();
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MediaEntity entity) {
        // Clearing first matters because null fields are skipped rather than bound. Without it, a
        // reused statement would keep the previous entity's value at that index.
        stmt.clearBindings();
        // Index 1 is _id: a null mediaId stays unbound, so it is NULL, and SQLite assigns the next
        // row id on insert.
        MessageEntityDao.bindLong(stmt, 1, entity.getMediaId());
        MessageEntityDao.bindString(stmt, 2, entity.getUrl());
        MessageEntityDao.bindString(stmt, 3, entity.getLocalPath());
        MessageEntityDao.bindString(stmt, 4, entity.getThumbUrl());
        MessageEntityDao.bindString(stmt, 5, entity.getMediaType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MediaEntity entity) {
        // The platform statement is wrapped so that both overloads share the one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public MediaEntity readEntity(Cursor cursor, int offset) {
        MediaEntity entity = new MediaEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MediaEntity entity, int offset) {
        // offset is where this entity's columns begin in the cursor; url, localPath, thumbUrl and
        // mediaType follow at offset plus 1 to 4.
        entity.setMediaId(readKey(cursor, offset));
        entity.setUrl(MessageEntityDao.string(cursor, offset + 1));
        entity.setLocalPath(MessageEntityDao.string(cursor, offset + 2));
        entity.setThumbUrl(MessageEntityDao.string(cursor, offset + 3));
        entity.setMediaType(MessageEntityDao.string(cursor, offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(MediaEntity entity, long rowId) {
        entity.setMediaId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MediaEntity entity) {
        return entity != null ? entity.getMediaId() : null;
    }

    @Override
    public boolean hasKey(MediaEntity entity) {
        return entity.getMediaId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
