/*
 * A navigation entry with a label, a target listing page, an image override and a link, all
 * optional.
 */
package app.content

data class NavigationItem1(
    val navLabel: String?,
    val productListPage: CategoryPicker3Page?,
    val productImageOverride: ProductImageOverride2?,
    val link: Link32?,
)
