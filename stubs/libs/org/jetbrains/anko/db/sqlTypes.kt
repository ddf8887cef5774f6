// Stand-in for Anko SQLite (org.jetbrains.anko.db): the column types and constraints the tracker's table uses.
package org.jetbrains.anko.db

/** A column's type and the constraints added to it, as SQL: INTEGER + PRIMARY_KEY + AUTOINCREMENT. */
class SqlType internal constructor(internal val sql: String) {
    operator fun plus(constraint: SqlTypeModifier): SqlType = SqlType("$sql ${constraint.sql}")
}

/** A constraint written after a column's type. */
class SqlTypeModifier internal constructor(internal val sql: String)

val INTEGER = SqlType("INTEGER")
val TEXT = SqlType("TEXT")

val PRIMARY_KEY = SqlTypeModifier("PRIMARY KEY")
val AUTOINCREMENT = SqlTypeModifier("AUTOINCREMENT")
