/*
 * Serializes an element to bytes and writes it to a batch writer as a content-plus-metadata pair,
 * returning whether the write succeeded. Only a ProductListPageAdapter4 element gets a real
 * metadata event, built from its application and session. All other elements get
 * BatchEvent.EMPTY_METADATA. The cache supplies the logger for both serializations and keeps the
 * content bytes of the last ProductListPageAdapter4 that was written successfully.
 */
package app.events

import app.bridge.EventSerializer
import app.util.CheckoutFormContent
import batch.BatchEvent
import batch.BatchWriter
import batch.ElementWriter
import core.EventCache
import metadata.MetadataEvent
import model.ProductListPageAdapter4
import of.PxDoctorState

class EncodedEventSink(
    val contentEncoder: EventSerializer,
    val metadataEncoder: PxDoctorState,
    val cache: EventCache,
) : ElementWriter {

    override fun writeElement(
        writer: BatchWriter,
        element: Any,
        eventType: Int,
    ): Boolean {
        // If the content cannot be serialized, the method returns false at once, so nothing
        // reaches the writer or the cache.
        val contentEventBytes = CheckoutFormContent.serializeToBytes(
            contentEncoder,
            element,
            cache.logger(),
        ) ?: return false

        val eventData =
            if (element is ProductListPageAdapter4) {
                val hasReplay = element.application.replay != null
                val metadataEvent = MetadataEvent(
                    element.application.id,
                    element.session.type,
                    hasReplay,
                )
                // A metadata failure does not abort the write: the event goes out with EMPTY_BYTES
                // as its metadata.
                val encodedMetadataEventBytes =
                    CheckoutFormContent.serializeToBytes(metadataEncoder, metadataEvent, cache.logger()) ?: EMPTY_BYTES

                BatchEvent(
                    contentEventBytes,
                    encodedMetadataEventBytes,
                )
            } else {
                BatchEvent(
                    contentEventBytes,
                    BatchEvent.EMPTY_METADATA,
                )
            }
        // Locking on this sink makes the write and the cache update one step with respect to other
        // calls on the same instance.
        synchronized(this) {
            val writeSuccess = writer.write(eventData, eventType)
            if (writeSuccess && element is ProductListPageAdapter4) {
                // The bytes are saved only after the writer reports success, so a failed write
                // leaves the previous last event in place.
                cache.saveLastEvent(contentEventBytes)
            }
            return writeSuccess
        }
    }

    companion object {
        @JvmField
        val EMPTY_BYTES = ByteArray(0)
    }
}
