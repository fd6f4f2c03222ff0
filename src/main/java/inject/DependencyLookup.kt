package inject

import app.component2.ComponentContext
import app.constructor.ConstructorTracker

/**
 * Resolves one of a debug menu component's services from the session's service locator, chosen by [kind]: kind 3,
 * the search tracker (the kinds that other components ask for are named by files that are not built yet).
 * Callers wrap it in lazy, to resolve once.
 */
class DependencyLookup(private val owner: ComponentContext, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = owner.sessionConfig.registry.rootScope.get(ConstructorTracker::class, null, null)
}
