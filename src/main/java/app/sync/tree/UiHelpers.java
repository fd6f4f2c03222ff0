package app.sync.tree;

import app.functions.Disposable;

/** One entry of a {@link DisposableList}: the handle that the list disposes with the others. */
public final class UiHelpers {
    public final Disposable handle;

    public UiHelpers(Disposable handle) {
        this.handle = handle;
    }
}
