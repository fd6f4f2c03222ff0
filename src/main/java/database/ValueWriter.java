/*
 * Callback that writes one value into a SqlBuilder; appendList calls it for each element.
 */
package database;

public interface ValueWriter {

    public void writeValue(SqlBuilder builder, Object value);
}
