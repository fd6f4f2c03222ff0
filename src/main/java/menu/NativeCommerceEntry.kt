package menu

/** A sub-tab of the wallet and the content path that fills it. */
data class NativeCommerceEntry(val type: WalletType, val path: String)
