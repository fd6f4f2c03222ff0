package app.root;

/**
 * Always returns the same bonus offer detail page serializer instance.
 */
public final class StateSerializers {
    public final no.b_2 serializer() {
        return BonusOfferDetailPageSerializer.INSTANCE;
    }
}
