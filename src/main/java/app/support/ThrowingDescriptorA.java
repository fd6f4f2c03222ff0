package app.support;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Each call to encode throws, so this descriptor can never store a value.
 */
public final class ThrowingDescriptorA implements ObjectEncoder {
    public static final ThrowingDescriptorA INSTANCE = new ThrowingDescriptorA();

    static {
        G.e_2.w(G.e_2.s(DescriptorType.class,
                G.e_2.f(G.e_2.s(DescriptorType.class,
                G.e_2.f(G.e_2.s(DescriptorType.class, new UiHelpers(1)), 2)), 3)));
    }

    /**
     * Always throws with the exception built from instance; nothing is written.
     */
    @Override
    public final void encode(Object instance, Object fieldValue) {
        throw b4.a_2.j(instance);
    }
}
