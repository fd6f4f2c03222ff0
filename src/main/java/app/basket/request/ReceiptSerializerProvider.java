/*
 * Delegates serializer() to ProcessOrderRequest's companion and returns the serializer it supplies
 * unchanged.
 */
package app.basket.request;

import kotlinx.serialization.KSerializer;

public final class ReceiptSerializerProvider {

    public ReceiptSerializerProvider() {
    }

    public final KSerializer serializer() {
        return ProcessOrderRequest.Companion.serializer();
    }
}
