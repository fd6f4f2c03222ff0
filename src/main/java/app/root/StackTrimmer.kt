package app.root

/**
 * Back-stack transformers, selected by the marker.
 */
class StackTrimmer(private val `$marker`: Int) : Function1<List<DetailKey>, List<DetailKey>> {
    /**
     * Markers 0 to 15 all pop one entry. Every other marker pops back to the tab bar
     * (ErrorState where it was named: the root's first configuration, TabBar).
     */
    override fun invoke(p1: List<DetailKey>): List<DetailKey> = when (`$marker`) {
        in 0..15 -> {
            // Pop the top entry, keeping at least one.
            if (p1.size > 1) p1.dropLast(1) else p1
        }
        else -> {
            // Pop back to the last TabBar entry, keeping it. If there is
            // none, keep only the first entry.
            val idx = p1.indexOfLast { it == TabBar.INSTANCE }
            // [A, TabBar, B] gives [A, TabBar]. [A, B] gives [A]. An empty list stays
            // empty.
            val forward = if (idx < 0) emptyList() else p1.take(idx + 1)
            if (forward.isEmpty()) p1.take(1) else forward
        }
    }
}
