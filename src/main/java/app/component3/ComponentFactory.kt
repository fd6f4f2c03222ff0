/*
 * Implements OfferSource.create by passing the given lifecycle, state keeper, instance keeper and
 * back handler straight into a new DefaultComponent, returned as Any.
 */
package app.component3

import An.l_2
import Q6.Lifecycle
import com.arkivanov.essenty.statekeeper.StateKeeper

internal object ComponentFactory : OfferSource {
    override fun create(
        lifecycle: Lifecycle,
        stateKeeper: StateKeeper?,
        instanceKeeper: l_2?,
        backHandler: z6.c_2?,
    ): Any =
        DefaultComponent(
            lifecycle = lifecycle,
            stateKeeper = stateKeeper,
            instanceKeeper = instanceKeeper,
            backHandler = backHandler,
        )
}
