/*
 * Holds one titled text block; LabelConfig keeps an ordered list of these.
 */
package app.config3

data class GoodToKnowSection(
    val title: String,
    val body: String,
)
