/*
 * Empty marker interface that AddGiftCardAsPaymentMethod implements; it requires no methods.
 */
package app.root;

public interface ActionMarker {
}
