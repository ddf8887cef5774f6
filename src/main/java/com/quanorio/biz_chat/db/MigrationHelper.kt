/*
 * Each DAO's static dropTable and createTable are reached by reflection, so every class passed
 * must declare both with a Database and a boolean parameter. DaoConfig supplies each table's name
 * and current columns.
 */
package com.quanorio.biz_chat.db

import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.internal.DaoConfig

/**
 * Carries the chat tables' rows over a schema change: each DAO's table is copied aside, dropped and created anew
 * by the DAO, and the columns that both versions have are copied back.
 */
class MigrationHelper private constructor() {

    fun migrate(db: Database, vararg daoClasses: Class<out AbstractDao<*, *>>) {
        val configs = daoClasses.map { DaoConfig(db, it) }
        // Every table is copied aside before any table is dropped, so each drop happens only after
        // that table's rows are held in _TEMP.
        configs.forEach { copyAside(db, it.tablename) }
        daoClasses.forEach { it.getMethod("dropTable", Database::class.java, Boolean::class.javaPrimitiveType).invoke(null, db, true) }
        daoClasses.forEach { it.getMethod("createTable", Database::class.java, Boolean::class.javaPrimitiveType).invoke(null, db, false) }
        configs.forEach { restore(db, it) }
    }

    private fun copyAside(db: Database, table: String) {
        if (!exists(db, table)) return
        // A _TEMP table left over from an earlier run is dropped first, so CREATE TABLE AS does
        // not fail on an existing name.
        db.execSQL("DROP TABLE IF EXISTS \"${table}_TEMP\"")
        db.execSQL("CREATE TABLE \"${table}_TEMP\" AS SELECT * FROM \"$table\"")
    }

    private fun restore(db: Database, config: DaoConfig) {
        val temp = "${config.tablename}_TEMP"
        if (!exists(db, temp)) return
        val old = db.rawQuery("SELECT * FROM \"$temp\" LIMIT 0", null).use { it.columnNames.toSet() }
        // Only columns present in both versions are copied. For example, old {_id, URL} copied
        // into new {_id, URL, THUMB_URL} fills _id and URL, and THUMB_URL stays NULL.
        val common = config.allColumns.filter { it in old }.joinToString(",") { "\"$it\"" }
        if (common.isNotEmpty()) {
            db.execSQL("INSERT INTO \"${config.tablename}\" ($common) SELECT $common FROM \"$temp\"")
        }
        // The copy is dropped even when no column was shared, in which case its rows are not
        // carried over.
        db.execSQL("DROP TABLE \"$temp\"")
    }

    private fun exists(db: Database, table: String): Boolean =
        db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(table))
            .use { it.moveToFirst() && it.getInt(0) > 0 }

    companion object {
        private var instance: MigrationHelper? = null

        fun getInstance(): MigrationHelper = instance ?: MigrationHelper().also { instance = it }
    }
}
