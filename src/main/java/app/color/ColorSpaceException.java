/*
 * Checked exception with no fields, message or constructor arguments of its own.
 */
package app.color;

public final class ColorSpaceException extends Exception {}
