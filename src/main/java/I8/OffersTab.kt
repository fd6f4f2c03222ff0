package I8

/** The wallet's tabs that shortcuts open, by the id of their wallet item. */
enum class OffersTab(val id: String) { OFFERS("offers"), REWARDS("rewards") }
