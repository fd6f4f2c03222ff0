package states

import store.HolderState

/** The state a holder starts in, with its first value. */
class InitialState(val value: Any?) : HolderState
