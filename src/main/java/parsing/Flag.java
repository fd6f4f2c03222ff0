/*
 * Lookup that accepts every value, shared through its single INSTANCE.
 */
package parsing;

public final class Flag implements Lookup {
  public static final Flag INSTANCE = new Flag();

  @Override
  public final boolean matches(final Object value) {
    return true;
  }
}
