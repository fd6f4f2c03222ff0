package app.modal

import app.component2.ComponentContext
import app.network.RewardsRepository
import app.prefs.PreferenceStore
import org.koin.core.component.get
import wallet.model.GiftCard

/** A gift card of the member's wallet, as the gift card form lists them. */
typealias LookupGiftCard = GiftCard

/** The app's key-value store, as the gift card form takes it from the container. */
typealias DataStore = PreferenceStore

/** The member's wallet (rewards, offers and gift cards), from the application's container. */
fun ComponentContext.getProdLookupRewardsWallet(): RewardsRepository = get()
