package registry

/** The listeners that components add while they are made, and the lock that [RegistryTask] runs them under. */
object ListenerRegistry {
    val owner = Any()
    val items: MutableList<() -> Unit> = mutableListOf()
}

/** Runs each listener in [items] once, under [owner]'s lock. */
class RegistryTask(private val owner: Any, private val items: List<() -> Unit>) : Runnable {
    override fun run() {
        synchronized(owner) { items.toList() }.forEach { it() }
    }
}
