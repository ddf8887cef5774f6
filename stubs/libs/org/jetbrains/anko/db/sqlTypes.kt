// Stand-in for Anko SQLite (org.jetbrains.anko.db): only the members this app calls.
package org.jetbrains.anko.db

/** A column type, optionally followed by modifiers: INTEGER + PRIMARY_KEY + AUTOINCREMENT. */
interface SqlType {
    operator fun plus(m: SqlTypeModifier): SqlType

    fun render(): String
}

interface SqlTypeModifier {
    fun render(): String
}

private class SqlTypeImpl(private val name: String, private val modifiers: List<String> = emptyList()) : SqlType {
    override fun plus(m: SqlTypeModifier): SqlType = SqlTypeImpl(name, modifiers + m.render())

    override fun render(): String = (listOf(name) + modifiers).joinToString(" ")
}

private class SqlTypeModifierImpl(private val modifier: String) : SqlTypeModifier {
    override fun render(): String = modifier
}

val INTEGER: SqlType = SqlTypeImpl("INTEGER")
val TEXT: SqlType = SqlTypeImpl("TEXT")

val PRIMARY_KEY: SqlTypeModifier = SqlTypeModifierImpl("PRIMARY KEY")
val AUTOINCREMENT: SqlTypeModifier = SqlTypeModifierImpl("AUTOINCREMENT")
