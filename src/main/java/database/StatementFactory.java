/*
 * Closeable factory that builds a StatementAdapter from SQL text and a prepared statement.
 */
package database;

import java.sql.PreparedStatement;

public abstract class StatementFactory implements AutoCloseable {

    public abstract StatementAdapter createStatement(String sql, PreparedStatement statement);
}
