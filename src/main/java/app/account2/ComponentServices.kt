package app.account2

import app.auth4.SlasAuthManager
import app.component2.ComponentContext
import app.featureflag.FeatureFlags
import app.network.RewardsRepository
import app.store2.MemberLoyaltyStore
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get

/** The account screens' coroutine scope: Essenty's, cancelled with the component's lifecycle (as the root's). */
internal fun ComponentContext.createScope(): CoroutineScope = coroutineScope()

/** The shopper session, from the application's container. */
internal fun ComponentContext.getSlasAuthManager(): SlasAuthManager = get()

/** The app's feature switches, from the application's container. */
internal fun ComponentContext.getFeatureSettings(): FeatureFlags = get()

/** A child context of this component under [config], on this component's lifecycle. */
internal fun ComponentContext.buildChildContext(config: String): ComponentContext = childContext(config)

/** The member's loyalty store (the current member), from the application's container. */
internal fun ComponentContext.getDataStore(): MemberLoyaltyStore = get()

/** The member's offers and rewards, from the application's container. */
internal fun ComponentContext.getRewardsRepository(): RewardsRepository = get()

/** Sets the state to [transform] of its value, the value as the receiver (`copy(...)`). */
internal fun <T : Any> MutableValue<T>.update(transform: T.() -> T) {
    value = value.transform()
}
