/*
 * Serializable abstract base whose serializer is held in a lazy value created in publication mode.
 * SerializerCompanion.serializer reads that value.
 */
package serialization.lazy;

import app.support.LazyFactory;

import app.ui.compose3.IndexedSupplier;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public abstract class LazySerializable {
    public static final Object serializerLazy;
    public static final SerializerCompanion Companion = new SerializerCompanion();

    static {
        // In PUBLICATION mode, several threads may run the supplier at once, but only the first
        // result is kept and returned.
        serializerLazy = LazyFactory.create(LazyThreadSafetyMode.PUBLICATION, new IndexedSupplier(2));
    }
}
