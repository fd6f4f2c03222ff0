/*
 * Abstract base class with a public mutable entries list and add, remove and copy operations over
 * UiHelpers.
 */
package app.functions;

import java.util.ArrayList;

public abstract class ScopeTracker {
    public ArrayList entries;

    public abstract boolean tryAdd(UiHelpers entry);

    public abstract boolean tryRemove(UiHelpers entry);

    public abstract ScopeTracker copy();

}
