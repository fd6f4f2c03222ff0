package shop.filters

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Decoding goes through FilterCategorySerializer, which requires filterId, title and
 * filterSubCategoryList.
 */
@Serializable(with = FilterCategorySerializer::class)
data class FilterCategory(
  val filterId: String,
  val title: String,
  val multiSelection: Boolean = true,
  val filterSubCategoryList: List<FilterSubCategory>
) {

  /**
   * Returns a copy with the new list and leaves this instance unchanged.
   */
  fun withSubCategories(subCategories: ArrayList<FilterSubCategory>): FilterCategory {
    return this.copy(filterSubCategoryList = subCategories)
  }

  companion object {
    /**
     * Indexed by element index. Only filterSubCategoryList needs a composite serializer, so the
     * other slots are null.
     */
    val CHILD_SERIALIZERS: Array<KSerializer<*>?> = arrayOf(null,
        null,
        null,
        ListSerializer(FilterSubCategorySerializer))
  }
}
