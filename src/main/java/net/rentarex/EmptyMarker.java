/*
 * A class with no fields or methods, used as the type of StateContinuation's state field.
 */
package net.rentarex;

public final class EmptyMarker {
}
