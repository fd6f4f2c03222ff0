package app.sync2

import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

/** A value that stays in this process while a handle to it is passed on. */
typealias SyncValue = Any

/** A handle to a value kept in the process registry: only its key travels (it is serializable), the value stays. */
data class SyncHandle(val key: String) : Serializable {
    companion object {
        /** The values handed out, by key. */
        @JvmField
        val registry: MutableMap<String, SyncValue> = ConcurrentHashMap()
    }
}
