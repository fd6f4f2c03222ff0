/*
 * Wraps a ComponentContext, delegating all its members, and holds one state value per kind. Each
 * secondary constructor passes a fixed kind to the primary one, whose init block assigns state
 * first. The constructor body then replaces that value with its own.
 */
package app.navigation

import callback.StateSupplier
import app.component2.ComponentContext
import detail.DetailArgs
import factory.ComponentInitializer
import feature.FeatureArgs
import model.SavedComponentState
import registry.ListenerRegistry
import registry.RegistryTask
import root.RootArgs
import saving.registerSavedState
import state.StateHolder
import store.StoreArgs
import work.launchTask

// Forwards every ComponentContext call to componentContext; kind only decides how state is set up.
class ComponentDelegate(
    @JvmField val componentContext: ComponentContext,
    @JvmField val kind: Int,
) : ComponentContext by componentContext {

    /**
     * Typed Any? because, depending on the constructor, it holds a StateHolder, an empty list, an
     * args object, a Lazy or the registry items.
     */
    @JvmField
    var state: Any?

    init {
        when (kind) {
            6 -> {
                val holder = StateHolder()
                state = holder
                // Only kind 6 registers its state with registerSavedState, using
                // SavedComponentState's serializer.
                registerSavedState(this, holder, SavedComponentState.serializer(), true, StateSupplier(this, 28))
            }
            else -> state = emptyList<Any>()
        }
    }

    constructor(componentContext: ComponentContext, args: DetailArgs) : this(componentContext, 0) {
        state = args
    }

    constructor(componentContext: ComponentContext, args: StoreArgs) : this(componentContext, 3) {
        state = args
    }

    constructor(componentContext: ComponentContext, args: RootArgs) : this(componentContext, 1) {
        state = args
    }

    constructor(args: FeatureArgs, componentContext: ComponentContext) : this(componentContext, 4) {
        // SYNCHRONIZED mode runs the initializer at most once, on first access, under a lock.
        state = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ComponentInitializer(this, 1))
    }

    constructor(componentContext: ComponentContext, args: FeatureArgs) : this(componentContext, 5) {
        val owner = ListenerRegistry.owner
        val items = ListenerRegistry.items
        // The task starts with the registry's owner and items before state is pointed at those
        // same items.
        launchTask(RegistryTask(owner, items))
        state = items
    }
}
