package app.bag;

import app.flow.RootComponentWrapper;

/**
 * Command that carries one root component wrapper.
 */
public final class BagFeatureCommand extends ViewModelCommand {
    public final RootComponentWrapper payload;

    public BagFeatureCommand(RootComponentWrapper payload) {
        this.payload = payload;
    }
}
