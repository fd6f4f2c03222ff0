/*
 * Pairs a required key with a non-null untyped value, so reading the value needs a cast.
 */
package app.content

data class SitePreference(
    val key: String,
    val value: Any
)
