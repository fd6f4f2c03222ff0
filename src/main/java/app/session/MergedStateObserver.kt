package app.session

import app.analytics.ScreenState
import app.support.ComparatorUtils
import kotlin.jvm.internal.Ref

/**
 * Stores the new state of one of the merged lifecycles and hands the lower of both states to the owner.
 */
class MergedStateObserver(
    private val ownState: Ref.ObjectRef<ScreenState>,
    private val owner: MergedLifecycle,
    private val otherState: Ref.ObjectRef<ScreenState>,
    private val kind: Int
) : Function1<ScreenState, Unit> {
    /**
     * This side's state is stored before merging, so the other observer later compares against it;
     * otherState must already be set or the !! throws.
     */
    override fun invoke(state: ScreenState) {
        when (kind) {
            0 -> {
                ownState.element = state
                owner.syncState(ComparatorUtils.min(state, otherState.element!!))
            }
            else -> {
                ownState.element = state
                owner.syncState(ComparatorUtils.min(state, otherState.element!!))
            }
        }
    }
}
