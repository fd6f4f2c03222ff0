/*
 * Bundles a lifecycle, an optional state keeper, an instance keeper and a back handler as a
 * ComponentContext whose factory is ComponentFactory.
 */
package app.component3

import An.l_2
import Q6.Lifecycle
import com.arkivanov.essenty.statekeeper.StateKeeper
import callbacks.ButtonLambda

internal class DefaultComponent(
    override val lifecycle: Lifecycle,
    override val stateKeeper: StateKeeper?,
    instanceKeeper: l_2?,
    override val backHandler: O6.e_2?,
) : ComponentContext {

    /**
     * A passed-in keeper is used as is; a newly built one gets s() at once if the lifecycle is
     * already DESTROYED, else a ButtonLambda wrapping it is subscribed.
     */
    override val instanceKeeper: l_2 =
        instanceKeeper ?: l_2(3)
            .also { keeper ->
                if (lifecycle.state == Lifecycle.State.DESTROYED) {
                    keeper.s()
                } else {
                    lifecycle.subscribe(ButtonLambda(keeper, 1))
                }
            }

    override val componentFactory: OfferSource =
        ComponentFactory
}
