/*
 * Pairs an optional transformer with a completion callback that takes two values.
 */
package app.navigation3

class TransformRequest(val transformer: ((Any) -> Any)?, val onComplete: (Any, Any) -> Unit)
