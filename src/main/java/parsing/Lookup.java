/*
 * Test on an arbitrary object; each implementation decides whether a value matches.
 */
package parsing;

public interface Lookup {
  boolean matches(Object value);
}
