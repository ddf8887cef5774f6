/*
 * Sets up the greenDAO database for the three chat tables. The constructors register the media,
 * message and sender DAO classes against a database at schema version 2, and createSession turns
 * that registry into a DaoSession. The static helpers create or drop all three tables. The nested
 * OpenHelper creates them when a database is first made, while DevOpenHelper handles a version
 * change by dropping and recreating every table.
 */
package com.quanorio.biz_chat.bean.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster
        extends AbstractDaoMaster {
    /**
     * The same 2 is also written as a separate literal in the superclass call and in both
     * OpenHelper constructors, so changing the schema version means updating every one of them.
     */
    public static final int SCHEMA_VERSION = 2;

    @Override
    public AbstractDaoSession newSession() {
        return createSession();
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return createSession(type);
    }

    /**
     * Passing true for ifNotExists lets this run against a database that already holds some of the
     * tables; OpenHelper.onCreate passes false because the database is new at that point.
     */
    public static void createAllTables(Database database, boolean ifNotExists) {
        MediaEntityDao.createTable(database, ifNotExists);
        MessageEntityDao.createTable(database, ifNotExists);
        SenderEntityDao.createTable(database, ifNotExists);
    }

    public static void dropAllTables(Database database, boolean ifExists) {
        MediaEntityDao.dropTable(database, ifExists);
        MessageEntityDao.dropTable(database, ifExists);
        SenderEntityDao.dropTable(database, ifExists);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Opens or creates the named database through DevOpenHelper, so an older schema is wiped
        // rather than migrated. It then returns a session with the default Session identity scope.
        return new DaoMaster(new DevOpenHelper(context, name).getWritableDb()).createSession();
    }

    public DaoMaster(SQLiteDatabase sqLiteDatabase) {
        this(new StandardDatabase(sqLiteDatabase));
    }

    /**
     * Each DAO class must be registered here before any createSession call, because DaoSession
     * looks up each config in daoConfigMap by DAO class.
     */
    public DaoMaster(Database database) {
        super(database, 2);
        registerDaoClass(MediaEntityDao.class);
        registerDaoClass(MessageEntityDao.class);
        registerDaoClass(SenderEntityDao.class);
    }

    public DaoSession createSession() {
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    public DaoSession createSession(IdentityScopeType type) {
        return new DaoSession(this.db, type, this.daoConfigMap);
    }

    public static class DevOpenHelper
            extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database database, int oldVersion, int newVersion) {
            // Every row in all three tables is lost; onCreate then rebuilds the empty schema at
            // version 2.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            DaoMaster.dropAllTables(database, true);
            onCreate(database);
        }
    }

    public static abstract class OpenHelper
            extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, 2);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 2);
        }

        @Override
        public void onCreate(Database database) {
            Log.i("greenDAO", "Creating tables for schema version 2");
            DaoMaster.createAllTables(database, false);
        }
    }
}
