package app.entry

/** An entry that holds an instance under an identity; its key names the instance's class and the identity's hash. */
interface KeyedEntry {
    fun instance(): Any

    fun identity(): Any
}
