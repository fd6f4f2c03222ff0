/*
 * Walks a JDBC result set one row at a time and turns each row into an object through the mapper's
 * reader and attribute array. hasNext advances the cursor and sets rowReady, so repeated calls do
 * not skip rows. next reads the current row and clears the flag, and it advances the cursor itself
 * when hasNext was not called. Reaching the end, or a cursor error in hasNext, closes the result
 * set and its statement, and also the connection when closeStatement is set. The closed flag makes
 * close do its work once.
 */
package database;

import app.network3.SharedHolder;

import metamodel.SortableNode;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.sql.Wrapper;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public final class ResultSetIterator implements Wrapper, Iterator, AutoCloseable {

    public final SharedHolder mapper;
    public final ResultSet resultSet;
    /**
     * When true, close also closes the connection obtained from the statement, not just the
     * statement.
     */
    public final boolean closeStatement;
    public final Set columns;
    public boolean closed;
    /**
     * True when the cursor sits on a row that next has not yet read.
     */
    public boolean rowReady;

    public ResultSetIterator(SharedHolder mapper, ResultSet resultSet, Set columns, boolean closeStatement) {
        this.mapper = mapper;
        this.resultSet = resultSet;
        this.columns = columns;
        this.closeStatement = closeStatement;
    }

    /** Closes the result set and its statement, and the connection too if requested. */
    public void close() {
        // The check and the setting of closed both happen under this lock, so concurrent callers
        // cannot close the resources twice.
        synchronized (this.resultSet) {
            if (!this.closed) {
                AutoCloseable connection = null;
                Statement statement = null;

                try {
                    // The statement is fetched before the result set is closed, because JDBC may
                    // reject getStatement on a closed result set. If this fails, statement stays
                    // null and both the statement and connection steps are skipped.
                    statement = this.resultSet.getStatement();
                } catch (SQLException e) {
                }
                ResultSet resultSet = this.resultSet;
                if (resultSet != null) {
                    // Each close step swallows its own exception so that the later steps still
                    // run.
                    try {
                        resultSet.close();
                    } catch (Exception e) {
                    }
                }

                if (statement != null) {
                    try {
                        // The connection is likewise read before its statement is closed.
                        connection = statement.getConnection();
                    } catch (SQLException e) {
                    }

                    try {
                        statement.close();
                    } catch (Exception e) {
                    }

                    if (this.closeStatement && connection != null) {
                        try {
                            connection.close();
                        } catch (Exception e) {
                        }
                    }
                }

                this.closed = true;
            }
        }
    }

    public boolean isWrapperFor(Class type) throws SQLException {
        return this.resultSet.isWrapperFor(type);
    }

    public Object unwrap(Class type) throws SQLException {
        return this.resultSet.unwrap(type);
    }

    public boolean equals(Object other) {
        // Equality and the hash depend only on the identity of the wrapped result set, so two
        // iterators over the same result set are equal.
        return other instanceof ResultSetIterator && ((ResultSetIterator) other).resultSet == this.resultSet;
    }

    public int hashCode() {
        Object[] values = new Object[]{this.resultSet};
        return Arrays.hashCode(values);
    }

    public boolean hasNext() {
        if (this.closed) {
            return false;
        } else if (this.rowReady) {
            return true;
        } else {
            try {
                // A failed advance closes everything, and the SQLException is rethrown unchecked
                // because Iterator methods cannot declare it.
                if (this.resultSet.next()) {
                    this.rowReady = true;
                    return true;
                }

                // Closing at the end of the rows releases resources even if the caller never calls
                // close.
                this.close();
            } catch (SQLException e) {
                this.close();
                throw new RuntimeException(e);
            }
            return false;
        }
    }

    public Object next() {
        if (this.closed) {
            throw new IllegalStateException();
        }
        try {
            // Without a prior hasNext the cursor is advanced here. If no row remains, the iterator
            // closes and reports exhaustion.
            if (!this.rowReady && !this.resultSet.next()) {
                this.rowReady = false;
                this.close();
                throw new NoSuchElementException();
            }
            SortableNode[] attributes = (SortableNode[]) this.mapper.attributes;
            Object value = ((ResultReader) this.mapper.reader).read(null, this.resultSet, attributes);
            // Clearing the flag after reading means the next hasNext call moves the cursor on
            // again.
            this.rowReady = false;
            return value;
        } catch (SQLException e) {
            // On this path a SQL error surfaces as NoSuchElementException with its cause attached,
            // and the iterator stays open.
            NoSuchElementException exception = new NoSuchElementException();
            exception.initCause(e);
            throw exception;
        }
    }

    public void remove() {
        try {
            ResultSet resultSet = this.resultSet;

            // Before the first row, or once hasNext has moved past the returned row, there is no
            // returned row under the cursor to delete.
            if (this.rowReady || resultSet.isBeforeFirst()) {
                throw new IllegalStateException();
            }

            // 1008 is ResultSet.CONCUR_UPDATABLE
            if (resultSet.getConcurrency() != 1008) {
                throw new UnsupportedOperationException();
            }

            // Deletes the row still under the cursor, which is the one last returned by next.
            resultSet.deleteRow();
        } catch (SQLFeatureNotSupportedException e) {
            throw new UnsupportedOperationException(e);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
