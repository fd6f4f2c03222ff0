/*
 * Suspend task in which each invoke returns holder.store.u called with the stored key and value.
 */
package app.schedule

class AutomationStoreKeyedTask(private val holder: StoreHolder, private val key: String, private val value: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return holder.store.u(key, value)
    }
}
