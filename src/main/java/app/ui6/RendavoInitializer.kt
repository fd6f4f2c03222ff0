/*
 * Zero-argument callback whose kind selects one of four setups of the client in clientHolder, each
 * built from stateHolder's current string plus fixed constructor arguments. Kind 0 only stores a
 * new client. Kind 1 and the else branch also build an event and start a RendavoFlusher thread.
 * Kind 2 builds three objects and passes each to the client's b method with its own context
 * string. The flusher reads clientHolder later, so the client has to be stored before the thread
 * starts.
 */
package app.ui6

import androidx.compose.runtime.MutableState
import java.util.logging.Logger
import kotlin.jvm.internal.Ref

class RendavoInitializer(
    private val clientHolder: Ref.ObjectRef<Mh.c_2?>,
    private val stateHolder: MutableState<String>,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // stateHolder.value is read at call time, so each invocation builds the client
                // from the latest string.
                val dc = Mh.d_2(stateHolder.value, "1", "1")
                val internalAcct = Mh.a_2(
                    "localhost.org",
                    "ACCOUNT_ID",
                    "p",
                    "localhost"
                )
                clientHolder.element = Mh.c_2(dc, internalAcct)
            }
            1 -> {
                // Only Lh.a_2 is caught here, so any other exception from setup or Thread.start
                // reaches the caller; the else branch catches every Exception.
                try {
                    val dc = Mh.d_2(stateHolder.value, "1", "1")
                    val internalAcct = Mh.a_2(
                        "localhost.org",
                        "ACCOUNT_ID",
                        "p",
                        "localhost"
                    )
                    clientHolder.element = Mh.c_2(dc, internalAcct)
                    val event = Nh.c_2()
                    event.a("127.0.0.0.")
                    // Flusher kind 1 passes the event to the client and skips the flush step.
                    Thread(RendavoFlusher(clientHolder, event, 1)).start()
                } catch (e: Lh.a_2) {
                    e.printStackTrace()
                }
            }
            2 -> {
                val event = Nh.c_2()
                event.a("127.0.0.0.")
                val sevent = Nh.i_2()
                sevent.c = Logger.getLogger(Nh.i_2::class.java.name)
                sevent.a = 1011
                sevent.b = 2011
                val pv = Nh.d_2()
                pv.a("Cartpage")
                pv.b = "https://www.rendavo.com"
                val dc = Mh.d_2(stateHolder.value, "1", "1")
                val internalAcct = Mh.a_2(
                    "localhost.org",
                    "ACCOUNT_ID",
                    "p",
                    "localhost"
                )
                // The client is replaced before the three calls, so all of them go to this new
                // instance, and they run on the calling thread.
                clientHolder.element = Mh.c_2(dc, internalAcct)
                (clientHolder.element as Mh.c_2).b(event, "rendavo:context:IpAddress")
                (clientHolder.element as Mh.c_2).b(pv, "rendavo:context:PageView")
                (clientHolder.element as Mh.c_2).b(sevent, "rendavo:context:ScreenSize")
            }
            else -> {
                try {
                    val dc = Mh.d_2(stateHolder.value, "1", "1")
                    val internalAcct = Mh.a_2(
                        "localhost.org",
                        "ACCOUNT_ID",
                        "p",
                        "localhost"
                    )
                    clientHolder.element = Mh.c_2(dc, internalAcct)
                    val event = Nh.c_2()
                    event.a("127.0.0.0.")
                    // Flusher kind 0 passes the event and then runs the flush step.
                    Thread(RendavoFlusher(clientHolder, event, 0)).start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
