/*
 * Serves as an Apollo query result that holds an untyped, nullable list of recommendation
 * personalization values.
 */
package app.content

import com.apollographql.apollo3.api.Query

public data class RecommendationPersonalization2(
  public val recommendationPersonalization: List<Any?>?
) : Query.Data {
  public override fun toString(): String =
      "Data(recommendationPersonalization=$recommendationPersonalization)"
}
