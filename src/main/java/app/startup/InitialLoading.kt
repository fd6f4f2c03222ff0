package app.startup

/**
 * The wallet's first load is running.
 */
object InitialLoading : WalletState()
