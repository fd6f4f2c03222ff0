/*
 * Returns the single RequestRateLimitSerializer instance; NamedConfig exposes this class as its
 * Companion.
 */
package app.productsearch.network;

import kotlinx.serialization.KSerializer;

public final class CompanionAccess {
    public final KSerializer serializer() {
        return RequestRateLimitSerializer.INSTANCE;
    }
}
