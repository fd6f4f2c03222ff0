/*
 * Immutable wrapper for an int code, which LaunchRulesEngine registers under type names such as
 * int and bool.
 */
package app.rules;

public final class DataType {

        public final int code;

        public DataType(final int code) {
            this.code = code;
        }
    }
