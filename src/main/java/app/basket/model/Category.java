/*
 * serializer() returns OverLimitErrorSerializer.INSTANCE as its kotlinx KSerializer.
 */
package app.basket.model;

import kotlinx.serialization.KSerializer;

public final class Category {
    public final KSerializer serializer() {
        return OverLimitErrorSerializer.INSTANCE;
    }
}
