/*
 * Link record with a nullable type and a nullable page list that may also contain null entries.
 */
package app.content

data class Link42(
    val linkType: String?,
    val internalLinkPages: List<InternalLinkPage42?>?
)
