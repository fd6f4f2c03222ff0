/*
 * Empty interface; implementers gain a common type and nothing else.
 */
package app.checkout2;

public interface CheckoutListener {
}
