package app.content

import app.graphql.enums.Audience

/**
 * uid and modularBlocks are the only non-null fields; modularBlocks is a mutable ArrayList, so
 * changes made after construction alter equality and hashing.
 */
data class HomePage(
    val title: String?,
    val uid : String,
    val url: String?,
    val pageHeaderComponents: List<Any?>?,
    val audience: Audience?,
    val modularBlocks: ArrayList<Any?>,
    val pageFooterComponents: List<Any?>?
) {
    /**
     * Prints "OnHomePage" instead of the class name.
     */
    override fun toString(): String =
        "OnHomePage(title=$title, uid=$uid, url=$url, pageHeaderComponents=$pageHeaderComponents" +
            ", audience=$audience, modularBlocks=$modularBlocks, pageFooterComponents=$pageFooterComponents)"
}
