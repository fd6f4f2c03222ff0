package app.bag;

/**
 * ViewModelCommand carrying a CartComponent that is set once in the constructor.
 */
public final class ViewModelOpenCommand extends ViewModelCommand {
    public final CartComponent viewModel;

    public ViewModelOpenCommand(CartComponent viewModel) {
        this.viewModel = viewModel;
    }
}
