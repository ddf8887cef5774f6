/*
 * Holds the database, table and column names that define the tracker's single SQLite event table.
 */
package com.quanorio.tracker.db

object DbConstants {
    // DB const
    const val DB_NAME = "DB_BOSS_TRACKER"

    const val TABLE_NAME = "TABLE_EVENT"

    const val ID_COLUMN = "_ID"

    const val EVENT_DATA_COLUMN = "EVENT_DATA"

    const val TIME_COLUMN = "TIME"

    const val UNIQUE_KEY_COLUMN = "UNIQUE_KEY"
}
