package app.menu

import I8.OffersTab
import app.navigation.Destination

/** The wallet's offers or rewards, as the shortcuts open them; [showMyCard] opens the member's card. */
fun OfferRoute(tab: OffersTab, showMyCard: Boolean): Destination = Destination.Wallet(tab.id, showMyCard)
