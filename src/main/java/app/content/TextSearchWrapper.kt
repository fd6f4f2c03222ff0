/*
 * Serves as an Apollo query result that holds the optional text search connection.
 */
package app.content

import com.apollographql.apollo3.api.Query

public data class TextSearchWrapper(
  public val textSearch: Connection2?
) : Query.Data {
  public override fun toString(): String = "Data(textSearch=$textSearch)"
}
