package app.support;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Each call to encode throws, so this descriptor never stores anything given to it.
 */
public final class ThrowingDescriptorM implements ObjectEncoder {
    public static final ThrowingDescriptorM INSTANCE = new ThrowingDescriptorM();

    static {
        G.e_2.w(G.e_2.s(DescriptorType.class,
                G.e_2.f(G.e_2.s(DescriptorType.class, new UiHelpers(1)), 2)));
    }

    @Override
    public final void encode(Object value1, Object value2) {
        throw b4.a_2.j(value1);
    }
}
