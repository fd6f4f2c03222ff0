/*
 * Pairs a string key and a string value with an AttributeType; toString prints the entry under the
 * label Attribute1.
 */
package app.content

import app.graphql.enums.AttributeType

/**
 * Gql kv items
 */
data class Attribute(
    val key: String,
    val type: AttributeType,
    val value: String,
) {
    override fun toString(): String = "Attribute1(key=$key, type=$type, value=$value)"
}
