package app.startup

/**
 * The wallet's first load failed.
 */
object InitialLoadFailed : WalletState()
