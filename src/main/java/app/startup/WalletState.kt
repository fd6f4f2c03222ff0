package app.startup

/**
 * What the wallet shows: loading, failed, loaded ([InitialLoadSucceeded]) or the guest view ([GuestMode]).
 */
sealed class WalletState
