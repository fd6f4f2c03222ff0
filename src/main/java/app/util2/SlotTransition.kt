/*
 * Holds the transformer and saved-state handler that SavedStateStore records for each register
 * call.
 */
package app.util2

internal class SerializedSlot(
    val transformer: (Any?) -> Any?,
    val savedStateHandler: (Any?, Any?) -> Unit,
)
