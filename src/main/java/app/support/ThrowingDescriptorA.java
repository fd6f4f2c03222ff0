package app.support;

/**
 * Each call to a throws, so this descriptor can never store a value.
 */
public final class ThrowingDescriptorA implements Sg.d_2 {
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
    public final void a(Object instance, Object fieldValue) {
        throw b4.a_2.j(instance);
    }
}
