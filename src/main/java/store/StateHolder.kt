package store

/** A holder's state. */
interface HolderState

/** Holds a state, which it can clear, and is disposed of when done. */
interface StateHolder {
    fun getState(): HolderState

    fun clear()

    fun dispose()
}
