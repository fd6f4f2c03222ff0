/*
 * Abstract field description: its mapper, default value, name and sign type. toString reports the
 * name and default, for example "The field x (default value is 5)".
 */
package parsing;

import format.FieldSign;

public abstract class FieldDescriptor {

  public abstract Mapper getField();

  public abstract Object getDefaultValue();

  public abstract String getName();

  public abstract FieldSign getFieldType();

  @Override
  public final String toString() {
    return "The field " + this.getName() + " (default value is " + this.getDefaultValue() + ")";
  }
}
