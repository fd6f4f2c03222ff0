package app.basket.model

/** Who collects an in-store pickup order. */
enum class PickupPersonType {
    MYSELF,
    SOMEONE_ELSE,
}
