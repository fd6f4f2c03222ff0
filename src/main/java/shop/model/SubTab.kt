/*
 * Describes one node of a recursive tab tree: title, imagePath and subItems must be given, other
 * fields have defaults, and isSelected can be changed after construction.
 */
package shop.model

import kotlinx.serialization.Serializable

@Serializable(with = SubTabSerializer::class)
data class SubTab(
    val topTag: String? = null,
    val title: String,
    val imagePath: String,
    val backgroundColor: String? = null,
    val subItems: List<SubTab>,
    val subCategoryTitle: String? = null,
    val subCategoryItemsList: List<SubTab>? = null,
    val topCollectionTitle: String? = null,
    val topCollectionItemsList: List<SubTab>? = null,
    val productList: List<SubTab> = emptyList(),
    var isSelected: Boolean = false
) {


    companion object {}
}
