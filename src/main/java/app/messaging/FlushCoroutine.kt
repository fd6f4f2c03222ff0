/*
 * Hands config.c, cast to pk.d_2, and the target to pk.d_2.d.
 */
package app.messaging

internal class FlushCoroutine(
    private val config: Ej.c_2,
    private val target: pk.h,
) {

    suspend fun flush() {
        val queue = config.c as pk.d_2
        pk.d_2.d(queue, target)
    }

}
