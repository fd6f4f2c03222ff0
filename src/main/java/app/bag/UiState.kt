package app.bag

import app.basket.model.Basket

/** The bag's state: the basket it shows, whether it is loading, the error it shows, the products saved for later. */
data class UiState(
    val basket: Basket? = null,
    val isLoading: Boolean = false,
    val error: BagErrorType? = null,
    val saveForLater: SaveForLaterProductList? = null,
)
