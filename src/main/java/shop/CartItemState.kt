package shop

/** Where a product shown in a carousel stands with the bag: being added ([LOADING]), in it ([ADDED]) or refused ([FAILED]). */
enum class CartItemState {
    LOADING,
    ADDED,
    FAILED,
}
