/*
 * Link record whose nullable page list may contain null InternalLinkPageWithTitle entries.
 */
package app.content

data class Link5(
    val linkType: String?,
    val internalLinkPages: List<InternalLinkPageWithTitle?>?
)
