/*
 * Wraps a ThreadLocal as an h key whose equality and hash follow only the wrapped ThreadLocal.
 */
package app.coroutine2

import lm.h

public data class ThreadLocalKey(
    val threadLocal: ThreadLocal<*>,
) : h {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreadLocalKey) return false

        if (threadLocal != other.threadLocal) return false

        return true
    }

    override fun hashCode(): Int {
        return threadLocal.hashCode()
    }
}
