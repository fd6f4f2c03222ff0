/*
 * IOException that only wraps a cause, used for server-sent event errors.
 */
package net.bribelix;

import java.io.IOException;

public final class SseIoException extends IOException {
    public SseIoException(Throwable cause) {
        super(cause);
    }
}
