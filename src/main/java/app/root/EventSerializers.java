package app.root;

public final class EventSerializers {
    /**
     * Always returns the same addresses serializer instance.
     */
    public final no.b_2 serializer() {
        return AddressesSerializer.INSTANCE;
    }
}
