package app.support;

/**
 * Each call to a throws, so no value ever goes through it.
 */
public final class ThrowingDescriptorD implements Sg.d_2 {
    public static final ThrowingDescriptorD INSTANCE = new ThrowingDescriptorD();

    static {
        G.e_2.w(G.e_2.s(DescriptorType.class,
                G.e_2.f(G.e_2.s(DescriptorType.class, new UiHelpers(1)), 2)));
    }

    @Override
    public final void a(Object o, Object value) {
        throw b4.a_2.j(o);
    }

}
