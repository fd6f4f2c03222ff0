package shop

/** Where a product's add to the bag stands. */
enum class CartItemStatus {
    INPROGRESS,
    ADDED,
    FAILED,
}
