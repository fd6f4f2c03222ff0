package menu

/** The wallet's sub-tabs that the navigation service can list. */
enum class WalletType { OFFERS, GIFT_CARDS, REWARDS }
