/*
 * Web page message carrying a link's href, its origin and an external flag.
 */
package app.messages

data class LinkMessage(
    @JvmField val href: String,
    @JvmField val origin: String,
    @JvmField val external: Boolean,
) : WebPageMessage()
