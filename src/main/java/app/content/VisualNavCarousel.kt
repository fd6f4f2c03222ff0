/*
 * Holds untyped carousel edges, so each element is read as Any? and must be cast before use.
 */
package app.content

data class VisualNavCarousel(val edges: List<*>?)
