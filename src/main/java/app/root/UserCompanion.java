package app.root;

/**
 * Returns the shared OrdersSerializer instance.
 */
public final class UserCompanion {

    public final no.b_2 serializer() {
        return OrdersSerializer.INSTANCE;
    }
}
