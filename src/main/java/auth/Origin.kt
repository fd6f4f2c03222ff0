package auth

/**
 * The screen or flow that sent the user to sign-in.
 */
enum class Origin {
    HOME,
    ACCOUNT,
    WALLET,
    BAG,
    CHECKOUT,
    PDP,
    PLP,
    LOVE_IT,
    ADDED,
    LOYALTY_PROGRAM,
    INTERNAL_DEEPLINK,
    WEB,
    DEBUG_MENU
}
