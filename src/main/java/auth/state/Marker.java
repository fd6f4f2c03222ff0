/*
 * Empty abstract base with no members; subclasses supply everything.
 */
package auth.state;

public abstract class Marker {}
