package app.listing

import androidx.compose.runtime.snapshots.SnapshotStateMap

/** A filter section header's tap: the section at [sectionIndex] opens if closed and closes if open. */
class SectionExpandAction(
    private val expanded: SnapshotStateMap<Int, Boolean>,
    private val sectionIndex: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        expanded[sectionIndex] = !(expanded[sectionIndex] ?: false)
    }
}
