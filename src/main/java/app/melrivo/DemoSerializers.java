/*
 * Returns the shared ProductDetailPageDemoSerializer.INSTANCE whichever DemoSerializers object is
 * called.
 */
package app.melrivo;

import kotlinx.serialization.KSerializer;

public final class DemoSerializers {

    public final KSerializer<?> serializer() {
        return ProductDetailPageDemoSerializer.INSTANCE;
    }
}
