package app.content

import graphql.core.r_2

/**
 * Top-level query result; the list elements are untyped, so callers must cast each entry.
 */
public data class RecommendationPersonalization2(
  public val recommendationPersonalization: List<Any?>?
) : r_2 {
  /**
   * Printed name is Data, not the class name, so logs show the query root.
   */
  public override fun toString(): String =
      "Data(recommendationPersonalization=$recommendationPersonalization)"
}
