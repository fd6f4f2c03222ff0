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

  /** The same category as the product list's filter sheet names it (id, name, single or multiple choice, values). */
  constructor(id: String, name: String, multiSelect: Boolean, values: ArrayList<FilterSubCategory>) :
    this(id, name, multiSelect, values as List<FilterSubCategory>)

  /** Whether more than one value may be checked, as the filter sheet's rows read it. */
  val multiSelect: Boolean get() = multiSelection

  /** The values, as the filter sheet's rows read them. */
  val items: List<FilterSubCategory> get() = filterSubCategoryList

  /** A copy with other values, as the filter sheet's rows make it. */
  fun copy(items: List<FilterSubCategory>): FilterCategory = copy(filterSubCategoryList = items)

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
