package app.basket.model

/** What a basket call was refused for, as the checkout's error handling tells the cases apart: its data. */
enum class BasketErrorCode { INVALID_BASKET_DATA }
