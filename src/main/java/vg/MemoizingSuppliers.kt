package vg

import com.google.common.base.Supplier
import java.io.Serializable

/** A supplier that asks its delegate once, on the first get, and keeps the value; serializable with its delegate. */
class i_2(private val delegate: Supplier<Any?>) : Supplier<Any?>, Serializable {
    @Volatile @Transient private var initialized = false
    private var value: Any? = null

    override fun get(): Any? {
        if (!initialized) synchronized(this) {
            if (!initialized) {
                value = delegate.get()
                initialized = true
            }
        }
        return value
    }
}

/** The same memoizing supplier for a delegate that isn't serializable; the delegate is dropped once asked. */
class j_2(delegate: Supplier<Any?>) : Supplier<Any?> {
    @Volatile private var delegate: Supplier<Any?>? = delegate
    private var value: Any? = null

    override fun get(): Any? {
        if (delegate != null) synchronized(this) {
            delegate?.let {
                value = it.get()
                delegate = null
            }
        }
        return value
    }
}
