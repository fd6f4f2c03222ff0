package app.functions2

/**
 * Combines a current and an incoming value: maps are merged through [StoreFetchRequest],
 * collections are joined when [combine] is set, otherwise the incoming value wins.
 */
class MergeFunction(val combine: Boolean) : Function2<Any?, Any?, Any?> {

    /**
     * Maps are merged only when both sides hold valid keys; if either fails the check, the
     * incoming map is returned unchanged.
     */
    override fun invoke(currentVal: Any?, incomingVal: Any?): Any? {
        return if (currentVal is Map<*, *> && incomingVal is Map<*, *>) {
            val changed = currentVal as Map<String?, Any?>
            val stable = incomingVal as Map<String?, Any?>
            var merged: Map<String?, Any?>? = stable

            // Both key sets are checked before merging, so a map with invalid keys never reaches
            // the merge.
            if (StoreFetchRequest.hasValidKeys(changed.keys) &&
                StoreFetchRequest.hasValidKeys(stable.keys)
            ) {
                try {
                    merged = StoreFetchRequest.merge(changed, stable, combine)
                } catch (e: Exception) {
                    // the incoming map is kept when merging fails
                }
            }
            merged
        } else if (!combine) {
            incomingVal
        } else if (currentVal is Collection<*> && incomingVal is Collection<*>) {
            val mutable = CombinedCollection()
            mutable.addAll(currentVal)
            mutable.addAll(incomingVal)
            mutable
        } else {
            incomingVal
        }
    }
}
