package shop

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a stored config with missing keys still decodes.
 */
@Serializable(with = SearchPageSerializer::class)
data class SearchPageConfig(
    val searchKey: String = "",
    val fromExternalNav: Boolean = false,
    val screenName: String = "",
    val screenType: String = "",
) : Config {
    /**
     * The string uses the name SearchPage, not the class name.
     */
    override fun toString(): String =
        "SearchPage(searchKey=$searchKey, fromExternalNav=$fromExternalNav, screenName=$screenName, screenType=$screenType)"
}
