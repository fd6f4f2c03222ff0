/*
 * Optional link, headline, eyebrow, body and product list page; toString prints them under
 * thematicCard-prefixed labels.
 */
package app.content

data class ThematicCard2(
    val link: ThematicCardLink2?,
    val headline: String?,
    val eyebrow: String?,
    val body: String?,
    val productListPage: ProductListPage1Data?
) {
    override fun toString() =
        "ThematicCard(thematicCardLink=$link, thematicCardHeadline=$headline, thematicCardEyebrow=$eyebrow, thematicCardBody=$body, productListPage=$productListPage)"
}
