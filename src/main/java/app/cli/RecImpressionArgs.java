/*
 * Stores command-line arguments for impression records and stops the process when none are given.
 */
package app.cli;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class RecImpressionArgs {
    public String[] arguments;
    public Logger logger;
    public final void setArguments(String[] args) {
        // logger must be assigned before this call, because this branch uses it; a null or
        // zero-length array exits with status 0, so arguments is never assigned.
        if(args == null || args.length == 0) {
            logger.log(
                    Level.WARNING, "Execution Interuppted as data " +
                            "is missing or empty, Please make sure if required Recimpression's data is " +
                            "added and then try again");
            System.exit(0);
        }
        this.arguments = args;
    }
}
