package sql

import expressions.Expression

/** Writes a SQL statement: text, a separating space and expressions. */
interface SqlBuilder {
    fun append(text: String, addSpace: Boolean)

    fun space()

    fun appendExpression(expression: Expression)
}

/** Writes a value, such as a column, into a statement. */
interface ColumnRenderer {
    fun render(builder: SqlBuilder, value: Any?)
}
