/*
 * A StoreFetchRequest that carries a single text string.
 */
package app.component.base

data class Plain(val text: String) : StoreFetchRequest()
