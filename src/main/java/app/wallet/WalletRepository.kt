package app.wallet

/** The member's wallet, as the root holds it. */
interface WalletRepository
