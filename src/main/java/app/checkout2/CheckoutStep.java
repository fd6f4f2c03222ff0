/*
 * Common serializable type of checkout steps; Companion exposes
 * CheckoutConfigSerializers.INSTANCE.
 */
package app.checkout2;

import kotlinx.serialization.Serializable;

@Serializable
public interface CheckoutStep {
    public static final CheckoutConfigSerializers Companion = CheckoutConfigSerializers.INSTANCE;
}
