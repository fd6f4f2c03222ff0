/*
 * A StoreFetchRequest pairing a text with an actionID string.
 */
package app.component.base

data class Hyperlink(
    val text: String,
    val actionID: String,
) : StoreFetchRequest()
