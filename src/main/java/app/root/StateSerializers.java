package app.root;

/**
 * Always returns the same bonus offer detail page serializer instance.
 */
public final class StateSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return BonusOfferDetailPageSerializer.INSTANCE;
    }
}
