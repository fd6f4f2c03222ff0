package app.menu

import I8.OffersTab
import app.coroutine.BottomNavigation
import app.navigation.Destination
import org.koin.core.context.GlobalContext

/**
 * The wallet's offers or rewards, as the shortcuts open them: the menu's wallet item of that tab (known by its
 * path); [showMyCard] opens the member's card.
 */
fun OfferRoute(tab: OffersTab, showMyCard: Boolean): Destination = Destination.Wallet(
    GlobalContext.get().get<BottomNavigation>().shortcuts.firstOrNull { it.type == tab.type }?.path,
    showMyCard,
)
