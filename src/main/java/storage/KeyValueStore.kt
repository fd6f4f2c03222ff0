package storage

/** A store of values by key, as the coded helpers write a long into it. */
interface KeyValueStore {
    fun putLong(value: Long, key: String)
}
