/*
 * Holds a view's id, its document version and an optional accessibility flag.
 */
package app.rum3

internal data class View(

    val viewId: String,

    val documentVersion: Long,


    val hasAccessibility: Boolean?
)
