/*
 * Empty class whose only code builds a prefixed logger tag when loaded.
 */
package app.process;

import work.Logger;

public final class WorkForegroundUpdater {

    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

}
