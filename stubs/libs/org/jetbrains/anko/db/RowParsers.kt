// Stand-in for Anko SQLite (org.jetbrains.anko.db): only the members this app calls.
package org.jetbrains.anko.db

import android.database.Cursor

/** Turns one row, given as its column values (Long, Double, String, ByteArray or null), into a T. */
interface RowParser<out T> {
    fun parseRow(columns: Array<Any?>): T
}

fun <T : Any> Cursor.parseList(parser: RowParser<T>): List<T> {
    val list = ArrayList<T>(count)
    moveToPosition(-1)
    while (moveToNext()) {
        val row = Array<Any?>(columnCount) { i ->
            when (getType(i)) {
                Cursor.FIELD_TYPE_INTEGER -> getLong(i)
                Cursor.FIELD_TYPE_FLOAT -> getDouble(i)
                Cursor.FIELD_TYPE_STRING -> getString(i)
                Cursor.FIELD_TYPE_BLOB -> getBlob(i)
                else -> null
            }
        }
        list.add(parser.parseRow(row))
    }
    // The cursor is left open, while Anko's parseList closes it.
    return list
}
