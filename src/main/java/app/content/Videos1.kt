/*
 * Wraps one nullable NavVideo1 and keeps the default data-class equality and text form.
 */
package app.content

public data class Videos1 (
    val navVideo: NavVideo1?
)
