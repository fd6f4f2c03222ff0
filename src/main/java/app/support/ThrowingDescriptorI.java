package app.support;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Each call to encode throws, so this descriptor can never store a value.
 */
public final class ThrowingDescriptorI implements ObjectEncoder {
    public static final ThrowingDescriptorI INSTANCE = new ThrowingDescriptorI();

    static {
        G.e_2.w(G.e_2.s(DescriptorType.class,
                G.e_2.f(G.e_2.s(DescriptorType.class,
                G.e_2.f(G.e_2.s(DescriptorType.class,
                G.e_2.f(G.e_2.s(DescriptorType.class, new UiHelpers(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw b4.a_2.j(obj);
    }

}
