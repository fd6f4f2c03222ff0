/*
 * Holds a string together with a set of annotations of any type, nulls allowed.
 */
package app.component.base

data class AnnotatedString(val string: String, val annotations: Set<Any?>)
