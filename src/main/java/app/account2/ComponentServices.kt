package app.account2

import app.auth4.SlasAuthManager
import app.component2.ComponentContext
import app.featureflag.FeatureFlags
import com.arkivanov.decompose.childContext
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
