/*
 * Namespaced identifier whose toString prints with the short ID label.
 */
package app.identifiers

data class ContentId (
    val namespace: String,
    val value: String,
    val type: String,
) {
    override fun toString(): String = "ID(namespace=$namespace, value=$value, type=$type)"
}
