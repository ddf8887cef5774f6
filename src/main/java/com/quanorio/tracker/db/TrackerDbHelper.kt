/*
 * Opens the tracker's version-1 SQLite database through one lazily created shared helper. On first
 * open it builds a single event table with an autoincrement id, event text, unique-key text and
 * integer time.
 */
package com.quanorio.tracker.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import org.jetbrains.anko.db.AUTOINCREMENT
import org.jetbrains.anko.db.INTEGER
import org.jetbrains.anko.db.ManagedSQLiteOpenHelper
import org.jetbrains.anko.db.PRIMARY_KEY
import org.jetbrains.anko.db.TEXT
import org.jetbrains.anko.db.createTable

class TrackerDbHelper(context: Context)
    : ManagedSQLiteOpenHelper(context, DbConstants.DB_NAME, null, 1) {

    companion object {

        private var instance: TrackerDbHelper? = null

        /**
         * Synchronized so that concurrent first calls build only one helper; only the first
         * caller's context is kept, and later contexts are ignored.
         */
        @Synchronized
        fun getOrCreate(context: Context): TrackerDbHelper {
            if (instance == null) {
                instance = TrackerDbHelper(context)
            }
            return instance!!
        }
    }

    override fun onCreate(db: SQLiteDatabase?) {
        // The true flag adds IF NOT EXISTS, so an existing table is not an error.
        db?.createTable(
            DbConstants.TABLE_NAME, true,
            DbConstants.ID_COLUMN to INTEGER + PRIMARY_KEY + AUTOINCREMENT,
            DbConstants.EVENT_DATA_COLUMN to TEXT,
            DbConstants.UNIQUE_KEY_COLUMN to TEXT,
            DbConstants.TIME_COLUMN to INTEGER
        )
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }
}
