package app.sync.tree;

import app.flow3.UpdateTask;
import app.functions.InternalLinkPageAdapter;

/**
 * Interface that builds an UpdateTask from an InternalLinkPageAdapter.
 */
public interface ScreenFactory {
    UpdateTask createScreen(InternalLinkPageAdapter internalLinkPageAdapter);
}
