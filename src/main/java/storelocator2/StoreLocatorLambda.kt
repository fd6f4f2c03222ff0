package storelocator2

import app.clearalldata.InitialState

/**
 * Small callbacks chosen by [kind]. Built: kind 29, the clear-all-data modal's state as the modal opens (its
 * initial state, whatever it held).
 */
class StoreLocatorLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = InitialState
}
