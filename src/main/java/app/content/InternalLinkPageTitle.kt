/*
 * Wraps a single nullable string, so destructuring yields only pageTitle.
 */
package app.content

data class InternalLinkPageTitle(
    val pageTitle: String?
)
