/*
 * Models a home page: optional title, URL and audience, plus header, block and footer lists, where
 * header and footer lists may be null or hold null entries.
 */
package app.content

import app.graphql.enums.Audience

/**
 * uid and modularBlocks are the only non-null fields.
 */
data class HomePage(
    val title: String?,
    val uid : String,
    val url: String?,
    val pageHeaderComponents: List<PageHeaderComponent?>?,
    val audience: Audience?,
    val modularBlocks: List<ModularBlock>,
    val pageFooterComponents: List<PageFooterComponent?>?
) {
    /**
     * The printed label is OnHomePage, not HomePage.
     */
    override fun toString(): String =
        "OnHomePage(title=$title, uid=$uid, url=$url, pageHeaderComponents=$pageHeaderComponents" +
            ", audience=$audience, modularBlocks=$modularBlocks, pageFooterComponents=$pageFooterComponents)"
}
