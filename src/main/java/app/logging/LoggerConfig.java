package app.logging;

import java.util.List;

public final class LoggerConfig {

    /**
     * Both fields are volatile, so values set after construction are visible across threads.
     */
    public volatile LogLevel level;
    public volatile List handlers;
}
