package app.root

/** The guest loyalty program's overlay, which the guest home opens on the root. */
data object GuestLoyaltyOverlay : RootConfig
