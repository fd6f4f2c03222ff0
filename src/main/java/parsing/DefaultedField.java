/*
 * Pairs a field mapper with a value; both are fixed at construction.
 */
package parsing;

public final class DefaultedField {
  public final Mapper field;
  public final Object value;

  public DefaultedField(Mapper field, Object value) {
    super();
    this.field = field;
    this.value = value;
  }
}
