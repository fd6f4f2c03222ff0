/*
 * Runnable that RendavoInitializer starts on a new Thread. Both kinds pass the event with the
 * IpAddress context string to the client's i method. Kind 0 then passes the client's d and f to h
 * when d is non-empty and logs the return value at INFO through the client's c logger; otherwise
 * it logs that there was nothing to flush.
 */
package app.ui6

import java.util.logging.Level
import kotlin.jvm.internal.Ref

class RendavoFlusher(
    private val clientHolder: Ref.ObjectRef<Mh.c_2?>,
    private val event: Nh.c_2,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val reportSession = clientHolder.element as Mh.c_2
                reportSession.i(event, "rendavo:context:IpAddress")
                // Pending events are only sent when there are any
                val reportSession2 = clientHolder.element as Mh.c_2
                if (!reportSession2.d.isEmpty()) {
                    val response = reportSession2.h(
                        reportSession2.d,
                        reportSession2.f
                    )
                    reportSession2.c
                        .log(Level.INFO, "\n\n Api Response:" + response)
                } else {
                    reportSession2.c
                        .log(Level.INFO, "no events reported cannot execute flush")
                }
            }
            else -> {
                val reportSession = clientHolder.element as Mh.c_2
                reportSession.i(event, "rendavo:context:IpAddress")
            }
        }
    }
}
