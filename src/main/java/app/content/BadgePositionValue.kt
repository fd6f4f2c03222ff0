/*
 * Holds a label/value pair whose toString prints it under the BadgeIconPosition label.
 */
package app.content

data class BadgePositionValue(
    val label: String?,
    val value: String?
) {
    override fun toString(): String = "BadgeIconPosition(label=$label, value=$value)"
}
