/*
 * Apollo Query.Data result wrapping one nullable contentComponent; toString shows it under the
 * label Data.
 */
package app.content

import com.apollographql.apollo3.api.Query

data class ContentComponentData4(

  val contentComponent: ContentComponent3?,
) : Query.Data {
  override fun toString(): String = "Data(contentComponent=$contentComponent)"
}
