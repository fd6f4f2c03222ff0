package app.support;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Each call to encode throws, so no value ever goes through it.
 */
public final class ThrowingDescriptorD implements ObjectEncoder {
    public static final ThrowingDescriptorD INSTANCE = new ThrowingDescriptorD();

    static {
        G.e_2.w(G.e_2.s(DescriptorType.class,
                G.e_2.f(G.e_2.s(DescriptorType.class, new UiHelpers(1)), 2)));
    }

    @Override
    public final void encode(Object o, Object value) {
        throw b4.a_2.j(o);
    }

}
