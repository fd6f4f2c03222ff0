/*
 * Query response root holding an optional content component; toString omits the 3.
 */
package app.content

import com.apollographql.apollo3.api.Query

data class Data3(
  val contentComponent: ContentComponent6?
) : Query.Data {
  override fun toString(): String = "Data(contentComponent=$contentComponent)"
}
