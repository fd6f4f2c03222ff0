/*
 * Wraps one nullable mediaType string; its generated toString prints the name MediaType1.
 */
package app.content

data class MediaType1 (
    val mediaType : String?
)
