package I8

import menu.WalletType

/** The wallet's tabs that shortcuts open, by the type of their wallet item. */
enum class OffersTab(val type: WalletType) { OFFERS(WalletType.OFFERS), REWARDS(WalletType.REWARDS) }
