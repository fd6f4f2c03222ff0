/*
 * Event filter that rejects every event, whatever the writer, data or type.
 */
package storage2

internal class RejectingEventFilter : EventFilter {
    override fun accept(writer: BatchWriter, data: Any?, eventType: Int): Boolean {
        return false
    }
}
