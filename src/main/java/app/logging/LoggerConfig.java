/*
 * Config whose minimum level reads the volatile level field on every call.
 */
package app.logging;

import java.util.List;

public final class LoggerConfig extends LogConfig {

    public volatile LogLevel level;
    public volatile List handlers;

    @Override
    public LogLevel getMinLevel() {
        return level;
    }
}
