/*
 * Single-method test of whether a ColorDataAdapter4 meets some condition.
 */
package app.filter;

public interface Predicate {
    boolean matches(ColorDataAdapter4 colorDataAdapter4);
}
