// Stand-in for Anko SQLite (org.jetbrains.anko.db): only the members this app calls.
package org.jetbrains.anko.db

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

enum class SqlOrderDirection { ASC, DESC }

class SelectQueryBuilder(
    private val db: SQLiteDatabase,
    private val tableName: String,
    private val columns: Array<out String>
) {
    private val orderBy = ArrayList<String>()

    fun orderBy(value: String, direction: SqlOrderDirection = SqlOrderDirection.ASC): SelectQueryBuilder {
        // Quoted as one column name; Anko adds the value unquoted, so an expression works there.
        orderBy.add("\"$value\" $direction")
        return this
    }

    /** Runs the query and hands the cursor to f; the cursor is closed afterwards. */
    fun <T> exec(f: Cursor.() -> T): T {
        val cursor = db.query(
            tableName,
            if (columns.isEmpty()) null else columns.map { "\"$it\"" }.toTypedArray(),
            null, null, null, null,
            if (orderBy.isEmpty()) null else orderBy.joinToString(", ")
        )
        return cursor.use { it.f() }
    }
}
