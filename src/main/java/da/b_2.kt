package da

import app.analytics.CallbackRegistry

/** A component context as its coded callers reach it: [b] is its lifecycle. */
interface b_2 {
    fun b(): CallbackRegistry
}
