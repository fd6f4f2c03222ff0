package app.dalnetro

/**
 * Where a wish-list product stands in being removed: its delete or undo request in flight, or deleted.
 */
enum class ProductDeletionState {
    DELETING,
    DELETED,
    UNDOING,
}
