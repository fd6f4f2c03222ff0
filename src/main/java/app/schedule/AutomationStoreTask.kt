/*
 * Suspend task in which each invoke returns holder.store.t() unchanged.
 */
package app.schedule

class AutomationStoreTask(private val holder: StoreHolder) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return holder.store.t()
    }
}
