package app.auth4;

/**
 * Supplies the client identity and redirect values used when requesting tokens.
 */
public interface ClientSettings {
    String getClientId();

    String getClientSecret();

    String getRedirectUri();

    String getScope();

    /** The signed-in shopper's customer id, which the basket calls name in their paths. */
    String getCustomerId();

    /** The signed-in member's loyalty id, which the loyalty calls name in their paths; null without a member. */
    default String getMemberId() {
        return null;
    }

    /** The same id under the name the offer opt-in reads it by. */
    default String getLoyaltyId() {
        return getMemberId();
    }
}
