/*
 * A zero-argument function object returning a fixed read-error message about block order.
 */
package storage

import kotlin.jvm.internal.Lambda

object ReadErrorMessage : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        return "Read error - blocks are in an unexpected order"
    }
}
