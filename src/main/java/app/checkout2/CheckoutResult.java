/*
 * Empty abstract base type with no fields or methods of its own.
 */
package app.checkout2;

public abstract class CheckoutResult {}
