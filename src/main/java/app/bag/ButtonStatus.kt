package app.bag

/** The promo code field's apply button: [INITIAL] as the field starts (ready for a code), [DISABLED] while it can't apply. */
enum class ButtonStatus {
    INITIAL,
    DISABLED,
}
