/*
 * Presents one optional configuration as a child list: empty when the configuration is null,
 * otherwise a single child in the RESUMED state.
 */
package app.util2

import app.sync.tree.ChildInstance
import app.sync.tree.ChildProvider
import app.sync.tree.LifecycleState

internal data class SlotNavState<out C : Any>(
    val configuration: C?,
) : ChildProvider<C, ChildInstance<C>> {
    override val children: List<ChildInstance<C>> = when (configuration) {
        null -> listOf()
        else -> listOf(ChildInstance(configuration, LifecycleState.RESUMED))
    }
}
