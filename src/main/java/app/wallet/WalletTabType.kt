package app.wallet

/**
 * The wallet's sub-tabs.
 */
enum class WalletTabType {
    Rewards,
    Offers,
    GiftCards
}
