/*
 * Declares a final class with no members, so its instances carry no state.
 */
package app.ui3;

public final class EmptyHolder {
}
