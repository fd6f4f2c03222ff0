/*
 * Abstract base with no members, used as the common type for checkout payloads.
 */
package app.checkout2;

public abstract class CheckoutPayload {
}
