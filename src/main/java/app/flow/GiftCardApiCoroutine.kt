package app.flow

/**
 * Sends the two entered values to the store: kind 0 applies a gift certificate, any other kind a gift card.
 */
public class GiftCardApiCoroutine(
    private val rootComponentWrapper: RootComponentWrapper,
    private val kind: Int,
) : suspend (String, String) -> Any? {

    /**
     * Number and pin are passed through unchanged. The store's result comes back as Any? for the
     * caller to cast.
     */
    public override suspend fun invoke(number: String, pin: String): Any? {
        return when (kind) {
            0 -> rootComponentWrapper.store.applyGiftCertificate(number, pin)
            else -> rootComponentWrapper.store.applyGiftCard(number, pin)
        }
    }
}
