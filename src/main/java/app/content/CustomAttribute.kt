/*
 * Pairs a nullable key with a nullable value as plain immutable data.
 */
package app.content

data class CustomAttribute(
    val key: String?,
    val value: String?
)
