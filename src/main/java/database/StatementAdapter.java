/*
 * Abstract JDBC statement type implementing both PreparedStatement and Statement, with no members
 * of its own.
 */
package database;

import java.sql.PreparedStatement;
import java.sql.Statement;

public abstract class StatementAdapter implements PreparedStatement, Statement {
}
