/*
 * Builds a message or value from payload only when invoke runs, with messageType choosing which.
 * Types 0 to 5, and every unlisted type, give English text. Formatted text uses Locale.US so it
 * does not follow the device locale. Types 6 to 11 cast payload to Lazy and read its value, which
 * runs the initializer on first access.
 */
package app.rum

import androidx.lifecycle.d0_2
import androidx.lifecycle.j_2
import hm.n_2
import x2.a_2
import java.util.Locale

// messageType selects which message or value is produced for the payload.
class ErrorMessageSupplier(
    private val payload: Any,
    private val messageType: Int
) : () -> Any {
    override fun invoke(): Any {
        // Among 6 to 11, even types call i(), while odd types call h() only on a j_2 and otherwise
        // return a_2.b. Any other number, negatives included, gives the serializing message.
        return when (messageType) {
            0 -> "Failed to process constraints " + n_2.b(payload)
            // canonicalName is null for anonymous or local classes, and %s then prints "null".
            1 -> String.format(Locale.US, "RUM feature receive an event of unsupported type=%s.", payload.javaClass.canonicalName)
            2 -> String.format(Locale.US, "RumEventMapper: there was no EventMapper assigned for RUM event type: %s", payload.javaClass.simpleName)
            3 -> String.format(Locale.US, "RumEventMapper: the returned mapped ViewEvent was null. The original event object will be used instead: %s", payload)
            4 -> String.format(Locale.US, "RumEventMapper: the returned mapped object was null. This event will be dropped: %s", payload)
            5 -> String.format(Locale.US, "RumEventMapper: the returned mapped object was not the same instance as the original object. This event will be dropped: %s", payload)
            6 -> ((payload as Lazy<*>).value as d0_2).i()
            7 -> (((payload as Lazy<*>).value as d0_2) as? j_2)?.h() ?: a_2.b
            8 -> ((payload as Lazy<*>).value as d0_2).i()
            9 -> (((payload as Lazy<*>).value as d0_2) as? j_2)?.h() ?: a_2.b
            10 -> ((payload as Lazy<*>).value as d0_2).i()
            11 -> (((payload as Lazy<*>).value as d0_2) as? j_2)?.h() ?: a_2.b
            else -> String.format(Locale.US, "Error serializing %s model", payload.javaClass.simpleName)
        }
    }
}
