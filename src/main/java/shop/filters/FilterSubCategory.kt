package shop.filters

import kotlinx.serialization.Serializable

@Serializable(with = FilterSubCategorySerializer::class)
data class FilterSubCategory(
  val filterId: String,
  val title: String,
  var isChecked: Boolean = false
) {
  /** Whether the value is checked, as the filter sheet's rows read and set it. */
  @get:JvmName("getCheckedValue") @set:JvmName("setCheckedValue")
  var checked: Boolean
    get() = isChecked
    set(value) { isChecked = value }

  /** A copy checked or not, as the filter sheet's rows make it. */
  fun copy(checked: Boolean): FilterSubCategory = copy(isChecked = checked)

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
