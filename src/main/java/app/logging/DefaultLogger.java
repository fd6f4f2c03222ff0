/*
 * Concrete LogSystem that only passes its config and name to the parent.
 */
package app.logging;

public final class DefaultLogger extends LogSystem {
    public DefaultLogger(LoggerConfig loggerConfig, String name) {
        super(loggerConfig, name);
    }
}
