package app.guesthome

/** The guest loyalty overlay's state, made on the overlay with the action that closes it. */
class LoyaltyOverlayState(
    component: LoyaltyOverlayComponent,
    onClose: (() -> Unit)?,
)
