/*
 * Immutable key, type and value triple with data-class equality over all three.
 */
package app.content

import app.graphql.enums.AttributeType

data class Attribute2(
    val key: String,
    val type: AttributeType,
    val value: String
) {
    override fun toString() = "Attribute(key=$key, type=$type, value=$value)"
}
