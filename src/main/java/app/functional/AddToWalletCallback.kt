package app.functional

/** What the wallet runs once the gift card form has added a card (the wallet's `onAddToWallet`). */
fun interface AddToWalletCallback {
    operator fun invoke()
}
