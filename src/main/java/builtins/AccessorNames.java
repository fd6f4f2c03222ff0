package builtins;

import names.Fetch;

/** The `getFirst` and `getLast` names. */
public abstract class AccessorNames {
    /**
     * Shared name constants, created once when the class loads.
     */
    public static final Fetch FIRST_NAME = Fetch.of("getFirst");
    public static final Fetch LAST_NAME = Fetch.of("getLast");

}
