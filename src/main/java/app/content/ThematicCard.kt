/*
 * Thematic card content: headline, body and eyebrow text, an optional link and product list page.
 */
package app.content

data class ThematicCard(
    val thematicCardHeadline: String?,
    val thematicCardBody: String?,
    val thematicCardEyebrow: String?,
    val thematicCardLink: ThematicCardLink?,
    val productListPage: ProductListPage14?
)
