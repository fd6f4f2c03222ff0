/*
 * Empty abstract class with no members, serving only as a supertype.
 */
package app.clearalldata;

public abstract class BaseMarker {}
