/*
 * ViewModelCommand that carries three ScentScriptionClickAction callbacks, each set once in the
 * constructor and kept in the argument order.
 */
package app.bag;

public final class ScentScriptionActionsCommand extends ViewModelCommand {
    public final ScentScriptionClickAction firstAction;
    public final ScentScriptionClickAction secondAction;
    public final ScentScriptionClickAction thirdAction;

    public ScentScriptionActionsCommand(ScentScriptionClickAction firstAction, ScentScriptionClickAction secondAction, ScentScriptionClickAction thirdAction) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
    }
}
