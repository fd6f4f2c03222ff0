/*
 * Empty abstract base type that declares no fields or methods.
 */
package app.checkout2;

public abstract class AddressState2 {}
