/*
 * Empty class whose only code builds a prefixed logger tag when loaded.
 */
package app.process;

import work.Logger;

public final class WorkProgressUpdater {

    static {
        Logger.tagWithPrefix("WorkProgressUpdater");
    }

}
