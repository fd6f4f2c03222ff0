/*
 * Returns the single SlasProductSearchApiModelSerializer instance each time serializer is called.
 */
package app.productsearch.network;

import kotlinx.serialization.KSerializer;

public final class ProductSearchSerializerProvider {
    public final KSerializer serializer() {
        return SlasProductSearchApiModelSerializer.INSTANCE;
    }
}
