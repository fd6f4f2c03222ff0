package shop.filters

import kotlinx.serialization.Serializable

@Serializable(with = FilterSubCategorySerializer::class)
data class FilterSubCategory(
  val filterId: String,
  val title: String,
  var isChecked: Boolean = false
) {
  companion object {
    /**
     * Declared inside the companion, so callers need the companion in scope. Returns a copy and
     * leaves the receiver unchanged.
     */
    fun FilterSubCategory.withChecked(isChecked: Boolean): FilterSubCategory {
      return this.copy(isChecked = isChecked)
    }
  }
}
