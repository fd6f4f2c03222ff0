package shop

/** Where a product shown in a carousel stands with the bag: being added ([LOADING]) or in it ([ADDED]). */
enum class CartItemState {
    LOADING,
    ADDED,
}
