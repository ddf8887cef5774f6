// Stand-in for Anko SQLite (org.jetbrains.anko.db): only the members this app calls.
package org.jetbrains.anko.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.util.concurrent.atomic.AtomicInteger

/**
 * An open helper whose database stays open while any use { } block runs and is closed when the
 * last one ends.
 */
abstract class ManagedSQLiteOpenHelper(
    ctx: Context,
    name: String?,
    factory: SQLiteDatabase.CursorFactory? = null,
    version: Int = 1
) : SQLiteOpenHelper(ctx, name, factory, version) {

    private val counter = AtomicInteger()
    private var db: SQLiteDatabase? = null

    fun <T> use(f: SQLiteDatabase.() -> T): T {
        try {
            return openDatabase().f()
        } finally {
            closeDatabase()
        }
    }

    @Synchronized
    private fun openDatabase(): SQLiteDatabase {
        if (counter.incrementAndGet() == 1) {
            db = writableDatabase
        }
        return db!!
    }

    @Synchronized
    private fun closeDatabase() {
        if (counter.decrementAndGet() == 0) {
            db?.close()
            db = null
        }
    }
}

/** Runs code in one transaction: committed when it returns, rolled back when it throws. */
fun SQLiteDatabase.transaction(code: SQLiteDatabase.() -> Unit) {
    beginTransaction()
    try {
        code()
        setTransactionSuccessful()
    } finally {
        endTransaction()
    }
}

fun SQLiteDatabase.createTable(tableName: String, ifNotExists: Boolean = false, vararg columns: Pair<String, SqlType>) {
    val escapedName = quoteName(tableName)
    val ifNotExistsText = if (ifNotExists) "IF NOT EXISTS " else ""
    val columnsText = columns.joinToString(", ") { "${quoteName(it.first)} ${it.second.render()}" }
    execSQL("CREATE TABLE $ifNotExistsText$escapedName($columnsText)")
}

/** Inserts one row; returns its row id, or -1 on error. */
fun SQLiteDatabase.insert(tableName: String, vararg values: Pair<String, Any?>): Long {
    val contentValues = ContentValues()
    for ((column, value) in values) {
        when (value) {
            null -> contentValues.putNull(column)
            is Boolean -> contentValues.put(column, value)
            is Byte -> contentValues.put(column, value)
            is ByteArray -> contentValues.put(column, value)
            is Double -> contentValues.put(column, value)
            is Float -> contentValues.put(column, value)
            is Int -> contentValues.put(column, value)
            is Long -> contentValues.put(column, value)
            is Short -> contentValues.put(column, value)
            is String -> contentValues.put(column, value)
            else -> throw IllegalArgumentException("Non-supported value type: ${value.javaClass.name}")
        }
    }
    return insert(tableName, null, contentValues)
}

/**
 * Deletes the rows matching whereClause, where each {name} stands for the value of the argument
 * of that name; the values are bound as SQL parameters. Returns the number of rows deleted.
 */
fun SQLiteDatabase.delete(tableName: String, whereClause: String = "", vararg args: Pair<String, Any>): Int {
    if (whereClause.isEmpty()) {
        return delete(tableName, null, null)
    }
    val (sql, bindArgs) = bindNamedArgs(whereClause, args.toMap())
    return delete(tableName, sql, bindArgs)
}

fun SQLiteDatabase.select(tableName: String, vararg columns: String): SelectQueryBuilder {
    return SelectQueryBuilder(this, tableName, columns)
}

internal fun quoteName(name: String): String = "`" + name.replace("`", "``") + "`"

/** Turns each {name} into ? and returns the values in the order they appear. */
internal fun bindNamedArgs(clause: String, args: Map<String, Any>): Pair<String, Array<String>> {
    val values = ArrayList<String>()
    val sql = Regex("\\{([^}]+)\\}").replace(clause) { match ->
        val name = match.groupValues[1]
        if (!args.containsKey(name)) throw IllegalStateException("Can't find a value for the argument $name")
        values.add(args.getValue(name).toString())
        "?"
    }
    return sql to values.toTypedArray()
}
