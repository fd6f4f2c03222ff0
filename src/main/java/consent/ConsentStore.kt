/*
 * Holds one untyped source and one volatile cached value and treats them differently per method: a
 * listener list with a consent status, a state source that is diffed, a value supplier that is
 * memoized, or a context holder that yields a disk cache. Each method casts the source to the type
 * it needs, so only the methods that match the source given at construction can be called. The
 * state, supplier and cache paths store their result in cached and read it back later, so one
 * instance should serve only one of these uses.
 */
package consent

import app.adapter.TaggedAdapter
import app.callback.BackgroundTask
import app.callback.DiskCacheConfig
import com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2
import app.diskcache.FileCache
import factories.CacheFactory
import fallback.DisabledFileCache
import holders.ContextHolder
import java.io.File
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArraySet
import observers.ConsentObserver
import privacy.ConsentStatus
import providers.ConsentProvider
import state.ConsentSource
import state.ConsentState
import state.StateSource
import app.util.TaskUtils

class ConsentStore : ValueSupplier, ConsentSource, ConsentProvider {
    @JvmField
    val source: Any

    /**
     * Volatile so that the unlocked null checks in get and getImageCache see a value written by
     * another thread inside the lock.
     */
    @Volatile
    @JvmField
    var cached: Any? = null

    constructor(source: Any) {
        this.source = source
    }

    // Kind 3 keeps a listener list with a pending status; any other kind only an observer set.
    constructor(kind: Int) {
        when (kind) {
            3 -> {
                val pending = ConsentStatus.PENDING
                source = LinkedList<ConsentObserver>()
                cached = pending
            }
            else -> source = CopyOnWriteArraySet<ConsentObserver>()
        }
    }

    @Synchronized
    override fun addListener(listener: ConsentObserver) {
        (source as LinkedList<ConsentObserver>).add(listener)
    }

    @Synchronized
    override fun removeListener(listener: ConsentObserver) {
        (source as LinkedList<ConsentObserver>).remove(listener)
    }

    @Synchronized
    override fun clearListeners() {
        (source as LinkedList<*>).clear()
    }

    /**
     * The cached state is replaced before returning, so each change is reported once and the next
     * call compares against the latest state.
     */
    @Synchronized
    override fun consumeChange(): ConsentState? {
        val state = (source as StateSource).getState() as ConsentState?
        val unchanged = (state == cached as ConsentState?)
        if (unchanged) return null
        // For example, previous label "a" and enabled true, and current label "b" and enabled
        // true, give a diff with label "b" and enabled null.
        val newDiff = diffState(state!!, cached as ConsentState?)
        cached = state
        // A diff with every field null is reported as no change.
        return if (hasAnyValue(newDiff)) newDiff else null
    }

    /**
     * Double-checked locking: the supplier is called at most once while it keeps returning a
     * non-null value, and later calls take no lock.
     */
    override fun get(): Any? {
        if (cached == null) {
            synchronized(this) {
                if (cached == null) {
                    val value = (source as ValueSupplier).get()
                    Preconditions.checkNotNull(value, "Argument must not be null")
                    cached = value
                }
            }
        }
        return cached
    }

    override fun getConsentStatus(): ConsentStatus? {
        return cached as ConsentStatus?
    }

    /**
     * Switches the status to GRANTED only if it is not GRANTED already; a repeated call finds the
     * status unchanged and notifies no one.
     */
    override fun updateConsent() {
        val newStatus = ConsentStatus.GRANTED
        synchronized(this) {
            if (newStatus != cached as ConsentStatus?) {
                val oldStatus = cached as ConsentStatus
                cached = newStatus
                // Runs under the same lock as addListener and removeListener, so the list cannot
                // change during the loop; each listener gets a task with the old and new status
                // and their handlers, run on its own executor.
                for (listener in source as LinkedList<ConsentObserver>) {
                    val grantedStatus = ConsentStatus.GRANTED
                    val oldHandler = listener.handlerFor(oldStatus)
                    val newHandler = listener.handlerFor(grantedStatus)
                    val task = BackgroundTask(listener, oldStatus, oldHandler, grantedStatus, newHandler, 4)
                    TaskUtils.executeSafely(listener.executor, "Data migration", listener.logger, task)
                }
            }
        }
    }

    companion object {
        // Keeps only the values of the current state that differ from the previous one.
        @JvmStatic
        fun diffState(current: ConsentState, previous: ConsentState?): ConsentState {
            // With previous null every previous?.field is null, so every non-null field of current
            // is kept.
            return ConsentState(
                if (current.label != previous?.label) current.label else null,
                if (current.enabled != previous?.enabled) current.enabled else null,
                if (current.visible != previous?.visible) current.visible else null,
                if (current.active != previous?.active) current.active else null,
                if (current.required != previous?.required) current.required else null,
                if (current.allowed != previous?.allowed) current.allowed else null,
                if (current.granted != previous?.granted) current.granted else null
            )
        }

        @JvmStatic
        fun hasAnyValue(state: ConsentState): Boolean {
            // The order here differs from the constructor's but does not matter, since only the
            // presence of a non-null value is checked.
            val items = listOf(
                state.label,
                state.enabled,
                state.granted,
                state.allowed,
                state.visible,
                state.active,
                state.required
            )
            return items.any { it != null }
        }
    }

    // Lazily creates the disk cache, falling back to a disabled cache when no directory is usable.
    fun getImageCache(): FileCache {
        if ((cached as FileCache?) == null) {
            synchronized(this) {
                if ((cached as FileCache?) == null) {
                    val cacheDir = ((source as ContextHolder).contextSource as a_2).b.cacheDir
                    var diskCacheConfig: DiskCacheConfig? = null
                    // A cache directory of null leaves dir null, which skips the configuration
                    // below.
                    val dir = cacheDir?.let { File(it, "image_manager_disk_cache") }
                    // An existing directory is used as is; otherwise mkdirs must succeed for the
                    // cache to be configured.
                    if (dir != null && (dir.isDirectory || dir.mkdirs())) {
                        diskCacheConfig = DiskCacheConfig().apply {
                            this.factory = CacheFactory(14)
                            this.directory = dir
                            // 262144000 equals 250 × 1024 × 1024.
                            this.maxSize = 262144000L
                            this.adapter = TaggedAdapter(18)
                        }
                    }
                    cached = diskCacheConfig
                }
                // Reached also when the directory could not be used, so the method never returns
                // null and the fallback is stored and reused by later calls.
                if ((cached as FileCache?) == null) {
                    cached = DisabledFileCache()
                }
            }
        }
        return cached as FileCache
    }
}
