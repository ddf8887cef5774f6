// Stand-in for Anko SQLite (org.jetbrains.anko.db): what the tracker's database code calls, on android.database.sqlite.
package org.jetbrains.anko.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** An open helper whose use { } blocks share one open database, closed when the last running block ends. */
abstract class ManagedSQLiteOpenHelper(
    context: Context,
    name: String?,
    factory: SQLiteDatabase.CursorFactory? = null,
    version: Int = 1
) : SQLiteOpenHelper(context, name, factory, version) {

    private var openBlocks = 0

    fun <T> use(block: SQLiteDatabase.() -> T): T {
        val db = synchronized(this) { writableDatabase.also { openBlocks++ } }
        try {
            return db.block()
        } finally {
            synchronized(this) {
                openBlocks--
                if (openBlocks == 0) close()
            }
        }
    }
}

/** Runs block in a transaction: kept if it returns, undone if it throws. */
fun SQLiteDatabase.transaction(block: SQLiteDatabase.() -> Unit) {
    beginTransaction()
    try {
        block()
        setTransactionSuccessful()
    } finally {
        endTransaction()
    }
}

/** CREATE TABLE [IF NOT EXISTS] table (name type, ...); names are double-quoted. */
fun SQLiteDatabase.createTable(table: String, ifNotExists: Boolean = false, vararg columns: Pair<String, SqlType>) {
    val definitions = columns.joinToString(", ") { (column, type) -> "\"$column\" ${type.sql}" }
    execSQL("CREATE TABLE ${if (ifNotExists) "IF NOT EXISTS " else ""}\"$table\" ($definitions)")
}

/** One row of the given column values (text or whole numbers); its row id, or -1 if it was not stored. */
fun SQLiteDatabase.insert(table: String, vararg values: Pair<String, Any>): Long {
    val row = ContentValues()
    for ((column, value) in values) {
        // Only String and Long are taken; Anko also stores Int, Short, Byte, Double, Float,
        // Boolean, ByteArray and null, where this throws.
        when (value) {
            is String -> row.put(column, value)
            is Long -> row.put(column, value)
            else -> throw IllegalArgumentException("$column: no column value of type ${value.javaClass.name}")
        }
    }
    return insert(table, null, row)
}

/**
 * Deletes the rows that where selects (all rows without it); a {name} in where is the value of the argument
 * of that name, passed as an SQL parameter. The number of rows deleted.
 */
fun SQLiteDatabase.delete(table: String, where: String = "", vararg args: Pair<String, Any>): Int {
    if (where.isEmpty()) return delete(table, null, null)
    val named = args.toMap()
    val params = ArrayList<String>()
    // Anko writes the values into the SQL text itself, strings quoted, instead of binding them as
    // parameters.
    val sql = Regex("\\{(\\w+)\\}").replace(where) {
        params.add((named[it.groupValues[1]] ?: error("no argument ${it.groupValues[1]}")).toString())
        "?"
    }
    return delete(table, sql, params.toTypedArray())
}

fun SQLiteDatabase.select(table: String, vararg columns: String): SelectQueryBuilder = SelectQueryBuilder(this, table, columns)
