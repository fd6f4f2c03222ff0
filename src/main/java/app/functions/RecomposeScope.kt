/*
 * Holds one recompose scope's state: its composition, flag bits, block, group index, tracked
 * dependencies and pending changes. dispose clears this state, after which invalidate returns
 * IGNORED and isValid is false.
 */
package app.functions

import androidx.compose.runtime.CompositionImpl
import app.collection.ObjectSet
import app.collection.ObservationSet

class RecomposeScope(
    @JvmField var composition: CompositionImpl?,
) {
    @JvmField
    var flags = 0

    @JvmField
    var observer: UiHelpers? = null

    @JvmField
    var block: Function2<ComposeContext, Int, Unit>? = null

    @JvmField
    var groupIndex: Int = 0

    @JvmField
    var dependencies: ObjectSet? = null

    @JvmField
    var pendingChanges: ObservationSet? = null

    val isValid: Boolean
        get() = composition != null && observer?.isValid == true

    /**
     * With no composition, for example after dispose, this returns ButtonType.IGNORED.
     */
    fun invalidate(value: Any?): ButtonType {
        return composition?.v(this, value) ?: ButtonType.IGNORED
    }

    fun dispose() {
        composition?.let {
            it.n = true
            it.s.q()
        }
        composition = null
        dependencies = null
        pendingChanges = null
        block = null
    }

    fun setBlock(composable: Function2<ComposeContext, Int, Unit>) {
        block = composable
    }

    fun setSkipping(value: Boolean) {
        // Only bit 0x20 changes: flags of 0x05 become 0x25 with true and 0x05 with false.
        flags = if (value) flags or 0x20 else flags and 0x20.inv()
    }

    companion object {
        @JvmStatic
        fun isDerivedStateChanged(value: ValueHolder<*>, scopeSet: ObservationSet): Boolean {
            val policy = value.policy
            val newValue = value.currentRecord().result
            val currentValue = scopeSet[value]
            return !(policy ?: ComposerEmpty.defaultPolicy).equivalent(newValue, currentValue)
        }
    }
}
