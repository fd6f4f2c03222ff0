/*
 * Looks up a dependency in the owner's Koin container on every call, with no qualifier or
 * parameters. Kind 0 returns BasketSheetLambda, and any other kind returns EventCore.
 */
package app.flow

import app.checkout4.BasketSheetLambda
import app.flow2.EventCore
import org.koin.core.Koin

/**
 * Resolves the wrapper's lazily injected dependencies from Koin.
 */
public class ServiceLookup(
    private val owner: RootComponentWrapper,
    private val kind: Int,
) : Function0<Any?> {

    public override fun invoke(): Any? {
        val locator: Koin = owner.koinComponent.getKoin()
        return when (kind) {
            0 -> locator.get<BasketSheetLambda>(BasketSheetLambda::class, null, null)
            else -> locator.get<EventCore>(EventCore::class, null, null)
        }
    }
}
