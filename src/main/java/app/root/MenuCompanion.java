package app.root;

/**
 * Returns the shared MenuSerializer instance.
 */
public final class MenuCompanion {

    public final no.b_2 serializer() {
        return MenuSerializer.INSTANCE;
    }
}
