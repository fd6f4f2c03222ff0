package app.content

import graphql.core.r_2

/**
 * Top-level query result wrapping the text search connection, which may be null.
 */
public data class TextSearchWrapper(
  public val textSearch: Connection2?
) : r_2 {
  /**
   * Prints as Data so log output matches the query root, not this class.
   */
  public override fun toString(): String = "Data(textSearch=$textSearch)"
}
