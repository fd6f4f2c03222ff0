package app.cache

import android.content.Context
import config.ConfigStore
import consent.ConsentObserver
import dispatch.NotifyTask
import logging.InternalLogger
import storage.InitialState
import storage.StorageConfig
import tasks.TaskExecutor

/**
 * Base class holding a current state that is handed to registered listeners
 * whenever it changes.
 */
abstract class BaseCache {
    val executor: Any?
    val context: Any?
    val lock: Any?
    val listeners: Any?
    var currentState: Any?

    constructor(
        observer: ConsentObserver?,
        configStore: ConfigStore?,
        config: StorageConfig?,
        internalLogger: InternalLogger,
        initialState: InitialState?
    ) {
        this.executor = observer
        this.context = configStore
        this.lock = config
        this.listeners = internalLogger
        this.currentState = initialState
    }

    /**
     * @param context any context; only its application context is kept
     * @param taskExecutor executor used to notify the listeners
     */
    constructor(context: Context, taskExecutor: TaskExecutor) {
        // Only the application context is stored, so the cache never holds an activity.
        this.executor = taskExecutor
        this.context = context.applicationContext
        this.lock = Any()
        this.listeners = LinkedHashSet<Any?>()
        this.currentState = null
    }

    /**
     * Builds the state.
     */
    abstract fun buildState(): Any?

    /**
     * Update the state of the current cache to be `newState`.
     *
     * Listeners in the current cache are notified asynchronously.
     *
     * @param newState new state to apply
     */
    open fun updateState(newState: Any?) {
        // Equality check and listener snapshot both run under the lock, so two concurrent updates
        // cannot both see the old state or notify with a half-changed set.
        synchronized(lock!!) {
            // An equal new state triggers no notification; the first non-null state always does.
            if (currentState == null || currentState != newState) {
                currentState = newState

                // Listeners get a copy of the set taken while the lock is held, so later adds or
                // removes do not affect this notification.
                val snapshot = (listeners as LinkedHashSet<*>).toList()
                (executor as TaskExecutor).executor.execute(NotifyTask(7, snapshot, this))
            }
        }
    }

    abstract fun start()

    abstract fun stop()
}
