package app.root

import app.component3.CreatedEvent

// Both modes trim the stack the same way.
class StackTrimmer2(val marker: CreatedEvent, val mode: Int) : Function1<List<LoopState>, List<LoopState>> {
  override fun invoke(stack: List<LoopState>): List<LoopState> {
        // A missing marker gives -1; an empty stack returns empty in both branches.
        val lastIndex = stack.indexOfLast { it == marker.configuration }
        // Keep everything up to the marker; without a marker only the root stays.
        return if (lastIndex >= 0) stack.take(lastIndex + 1) else stack.take(1)
    }
}
