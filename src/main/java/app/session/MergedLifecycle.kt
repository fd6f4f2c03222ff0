/*
 * Builds a lifecycle whose state follows two source lifecycles. The constructor seeds two shared
 * Ref cells with each source's state, reduced to destroyed or initialized, and sets the merged
 * state to the lower of the two. While neither source is destroyed, each source gets an observer.
 * That observer writes the source's new state into its own cell and passes the lower of both cells
 * to syncState, which dispatches events on the private registry.
 */
package app.session

import app.analytics.CallbackRegistry
import app.analytics.LifecycleCallbacks
import app.analytics.LifecycleRegistry
import app.analytics.ScreenState
import app.bag.ButtonLambda
import app.support.ComparatorUtils
import app.support.LifecycleAndScrollUtils
import app.support.StateUtils
import app.ui.root.HttpStatusException
import kotlin.jvm.internal.Ref

/**
 * Lifecycle whose state follows the lower of the states of the two given lifecycles.
 */
class MergedLifecycle(lifecycle1: CallbackRegistry, lifecycle2: CallbackRegistry) : CallbackRegistry {

    /**
     * This registry is the only holder of the merged state. state, addCallback and removeCallback
     * all delegate to it, and syncState is the only place that dispatches on it.
     */
    private val registry: LifecycleRegistry = StateUtils.initialState()

    override val state: ScreenState
        get() = registry.state

    override fun addCallback(callbacks: LifecycleCallbacks) {
        registry.addCallback(callbacks)
    }

    override fun removeCallback(callbacks: LifecycleCallbacks) {
        registry.removeCallback(callbacks)
    }

    init {
        // Both observers share these cells, so each observer reads the other source's latest state
        // without querying that source.
        val firstRef = Ref.ObjectRef<ScreenState>()
        firstRef.element = if (lifecycle1.state == ScreenState.DESTROYED) {
            ScreenState.DESTROYED
        } else {
            ScreenState.INITIALIZED
        }
        val secondRef = Ref.ObjectRef<ScreenState>()
        secondRef.element = if (lifecycle2.state == ScreenState.DESTROYED) {
            ScreenState.DESTROYED
        } else {
            ScreenState.INITIALIZED
        }
        syncState(ComparatorUtils.min(firstRef.element!!, secondRef.element!!))
        // If either source is already destroyed, no observers are attached and the merged
        // lifecycle stays where syncState just put it.
        if (firstRef.element != ScreenState.DESTROYED && secondRef.element != ScreenState.DESTROYED) {
            val observerA = ButtonLambda(
                callback = MergedStateObserver(firstRef, this, secondRef, 0) as Function1<Any?, Unit>,
                packageIcon = 3
            ) as LifecycleCallbacks
            val observerB = ButtonLambda(
                callback = MergedStateObserver(secondRef, this, firstRef, 1) as Function1<Any?, Unit>,
                packageIcon = 3
            ) as LifecycleCallbacks
            lifecycle1.addCallback(observerA)
            lifecycle2.addCallback(observerB)
            // Adding the observers may already have moved the merged state. If it reached
            // destroyed, both observers are removed at once. Otherwise a ColorDataAdapter4 holding
            // both sources and observers is registered on the merged registry.
            if (registry.state == ScreenState.DESTROYED) {
                lifecycle1.removeCallback(observerA)
                lifecycle2.removeCallback(observerB)
            } else {
                registry.addCallback(ColorDataAdapter4(lifecycle1, observerA, lifecycle2, observerB))
            }
        }
    }

    /**
     * Moves the registry from its current state toward [desired].
     */
    fun syncState(desired: ScreenState) {
        // Branches on the ordinal (0 to 4) of the wanted state, then on the current one. A current
        // ordinal of 0 is a no-op in every branch, so once the registry reaches it nothing moves
        // it, and any other ordinal throws. Example: sources at 4 and 3 give a desired ordinal of
        // 3, and a registry at 4 gets dispatchOnPause.
        when (desired.ordinal) {
            0 -> {
                when (registry.state.ordinal) {
                    0 -> Unit
                    1 -> {
                        LifecycleAndScrollUtils.dispatchOnCreate(registry)
                        LifecycleAndScrollUtils.dispatchOnDestroy(registry)
                    }
                    2, 3, 4 -> LifecycleAndScrollUtils.dispatchOnDestroy(registry)
                    else -> throw HttpStatusException(20)
                }
            }
            // A wanted ordinal of 1 never triggers a dispatch, whatever the current state.
            1 -> Unit
            2 -> {
                when (registry.state.ordinal) {
                    0 -> Unit
                    1 -> LifecycleAndScrollUtils.dispatchOnCreate(registry)
                    2 -> Unit
                    3, 4 -> LifecycleAndScrollUtils.dispatchOnStop(registry)
                    else -> throw HttpStatusException(20)
                }
            }
            3 -> {
                when (registry.state.ordinal) {
                    0 -> Unit
                    1, 2 -> LifecycleAndScrollUtils.dispatchOnStart(registry)
                    3 -> Unit
                    4 -> LifecycleAndScrollUtils.dispatchOnPause(registry)
                    else -> throw HttpStatusException(20)
                }
            }
            4 -> {
                when (registry.state.ordinal) {
                    0 -> Unit
                    1, 2, 3 -> LifecycleAndScrollUtils.dispatchOnResume(registry)
                    4 -> Unit
                    else -> throw HttpStatusException(20)
                }
            }
            else -> throw HttpStatusException(20)
        }
    }
}
