/*
 * Empty abstract base type with no members or behaviour of its own.
 */
package app.root;

public abstract class Destination {
}
