package app.support;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Each call to encode throws, so no value goes through it.
 */
public final class ThrowingDescriptorJ implements ObjectEncoder {
    public static final ThrowingDescriptorJ INSTANCE = new ThrowingDescriptorJ();

    static {
        G.e_2.w(G.e_2.s(DescriptorType.class,
                G.e_2.f(G.e_2.s(DescriptorType.class, new UiHelpers(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw b4.a_2.j(obj);
    }
}
