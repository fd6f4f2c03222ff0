/*
 * Abstract base with no members, giving checkout effects a shared type.
 */
package app.checkout2;

public abstract class CheckoutEffect {
}
