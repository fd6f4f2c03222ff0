/*
 * Represents a component whose kind is named by __typename, with one nullable field for each
 * variant, RecommendationCarousel and UserGeneratedContainer. Equality and hashing cover the type
 * name and both variant fields, so an absent variant still takes part as null.
 */
package app.content

class ComponentList(
  val __typename: String,
  val onRecommendationCarousel: RecommendationCarousel?,
  val onUserGeneratedContainer: UserGeneratedContainer?,
) {
  override fun toString(): String {
    return "ComponentList(" +
        "__typename=" + __typename +
        ", " +
        "onRecommendationCarousel=" + onRecommendationCarousel +
        ", " +
        "onUserGeneratedContainer=" + onUserGeneratedContainer +
        ")"
  }

  override fun equals(obj: Any?): Boolean {
    if (this === obj) {
      return true
    }
    if (obj !is ComponentList) {
      return false
    }
    val that = obj
    return __typename == that.__typename && this.onRecommendationCarousel == that.onRecommendationCarousel && this.onUserGeneratedContainer == that.onUserGeneratedContainer
  }

  override fun hashCode(): Int {
    // __typename is non-null, so its hash seeds h directly. Each variant then adds 0 when it is
    // null.
    var h = __typename.hashCode()
    h = h * 31 + (onRecommendationCarousel?.hashCode() ?: 0)
    h = h * 31 + (onUserGeneratedContainer?.hashCode() ?: 0)
    return h
  }

}
