package app.loader

/**
 * The dynamic module loader's thread (app/product/ui/ProductCardUi's loaderClassLoader starts it as "GmsDynamite" in
 * the "dynamiteLoader" group): a daemon that does no work and waits until it is interrupted, so that the class loader
 * set on it stays readable for as long as the process runs.
 */
class LoaderThread(group: ThreadGroup, name: String) : Thread(group, name) {
    init {
        isDaemon = true
    }

    override fun run() {
        synchronized(this) {
            try {
                while (true) (this as Object).wait()
            } catch (e: InterruptedException) {
                return
            }
        }
    }
}
