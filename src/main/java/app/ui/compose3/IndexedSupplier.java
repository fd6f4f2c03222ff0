package app.ui.compose3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.PolymorphicSerializer;
import serialization.lazy.LazySerializable;

/**
 * The initializers of lazily built serializers, chosen by index: 2 the abstract form type
 * {@link LazySerializable} (polymorphic: each kind is registered by its own serializer).
 */
public final class IndexedSupplier implements Function0<Object> {
    public final int index;

    public IndexedSupplier(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        if (index == 2) {
            return new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(LazySerializable.class));
        }
        throw new IllegalArgumentException("no initializer " + index);
    }
}
