/*
 * Abstract base for checkout events; each subclass here holds one final field.
 */
package app.checkout2;

public abstract class CheckoutEvent {
}
