package app.support;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Each call to encode throws, so no value goes through it.
 */
public final class ThrowingDescriptorF implements ObjectEncoder {
    public static final ThrowingDescriptorF INSTANCE = new ThrowingDescriptorF();

    static {
        G.e_2.w(G.e_2.s(DescriptorType.class, new UiHelpers(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw b4.a_2.j(obj);
    }
}
