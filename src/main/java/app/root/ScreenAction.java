/*
 * Each kind maps to one fixed action against the captured RootComponent, and invoke always returns
 * Unit. Stack changes go through the component's pendingQueue. transformStack takes a stack
 * rewriter and a StackDiffer or StackDiffCallback as its second argument, while pop and commit act
 * on the queue directly. Other kinds call navigateBack, enqueue, openWith or RootRouting.openLink.
 * The rest replace a state holder's value through TextLayoutUtils.updateState with a reducer
 * object.
 */
package app.root;

import app.checkout2.ArrayListMapper;
import app.demo.ModalComponentContext;
import app.demo.SwitchingComponentContext;
import app.flow.ObservableVariable;
import app.modal.ModalLambdaFunction;
import app.navigation2.AppRootComponent;
import app.navigation3.StackNavStore;
import auth.Origin;
import app.stack.ArityFunction;
import app.support.TextLayoutUtils;
import app.ui6.ValueMapper;
import app.util.RootRouting;
import kotlin.Unit;
import shop.ReducerLambda;

/**
 * Runs one of the root component's navigation or state actions, selected by {@link #kind}.
 */
public final class ScreenAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final RootComponent viewModel;

    public ScreenAction(RootComponent rootComponent, int i) {
        this.kind = i;
        this.viewModel = rootComponent;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unitValue = Unit.INSTANCE;
        RootComponent rootComponent = this.viewModel;
        switch (this.kind) {
            // Rewrites the stack through ArrayListMapper variant 5, seeded with the OverviewKey
            // entry.
            case 0:
                {
                    StackNavStore navStore = rootComponent.pendingQueue;
                    DetailKey[] keys = {OverviewKey.INSTANCE};
                    navStore.transformStack(new ArrayListMapper(5, keys), new StackDiffer(27));
                    return unitValue;
                }
            // Kinds 1, 2, 9, 12 to 15, 17 to 19 and 22 to 24 all only navigate back.
            case 1:
                rootComponent.navigateBack();
                return unitValue;
            case 2:
                rootComponent.navigateBack();
                return unitValue;
            // Confirms the active shop component when one exists. updateState runs in either case,
            // even when no shop component is found.
            case 3:
                {
                    AppRootComponent shopComponent = rootComponent.findActiveShopComponent();
                    if (shopComponent != null) {
                        shopComponent.confirm();
                    }
                    rootComponent.updateState();
                    return unitValue;
                }
            case 4:
                rootComponent.openWith(Origin.CHECKOUT);
                return unitValue;
            // Same pattern as kind 3, but dismisses instead of confirming.
            case 5:
                {
                    AppRootComponent shopComponent = rootComponent.findActiveShopComponent();
                    if (shopComponent != null) {
                        shopComponent.dismiss();
                    }
                    rootComponent.updateState();
                    return unitValue;
                }
            case 6:
                rootComponent.clearPending();
                return unitValue;
            // Kinds 7 and 26 both seed the stack with TabBar. They differ only in the mapper
            // variant (3 or 4) and the StackDiffer variant.
            case 7:
                {
                    StackNavStore navStore = rootComponent.pendingQueue;
                    DetailKey[] keys = {TabBar.INSTANCE};
                    navStore.transformStack(new ArrayListMapper(3, keys), new StackDiffer(2));
                    return unitValue;
                }
            // Uses ArityFunction variant 24 with the DeleteAccount singleton instead of an
            // array-seeded mapper.
            case 8:
                {
                    StackNavStore navStore = rootComponent.pendingQueue;
                    DeleteAccount deleteAccount = DeleteAccount.INSTANCE;
                    navStore.transformStack(new ArityFunction(deleteAccount, 24), new StackDiffer(3));
                    return unitValue;
                }
            case 9:
                rootComponent.navigateBack();
                return unitValue;
            case 10:
                rootComponent.enqueue(ButtonType.instance);
                return unitValue;
            case 11:
                RootRouting.openLink(rootComponent, "");
                return unitValue;
            case 12:
                rootComponent.navigateBack();
                return unitValue;
            case 13:
                rootComponent.navigateBack();
                return unitValue;
            case 14:
                rootComponent.navigateBack();
                return unitValue;
            case 15:
                rootComponent.navigateBack();
                return unitValue;
            case 16:
                // Passes the shared StackTrimmer to rewrite the stack.
                rootComponent.pendingQueue.transformStack(StackTrimmer.instance, new StackDiffer(4));
                return unitValue;
            case 17:
                rootComponent.navigateBack();
                return unitValue;
            case 18:
                rootComponent.navigateBack();
                return unitValue;
            case 19:
                rootComponent.navigateBack();
                return unitValue;
            case 20:
                // Removes the top entry directly, without going through transformStack.
                rootComponent.pendingQueue.pop();
                return unitValue;
            case 21:
                {
                    // Filters with StackFilter variant 5 for AccountDetails, then commits. This is
                    // the only branch that calls commit after transforming.
                    StackNavStore navStore = rootComponent.pendingQueue;
                    AccountDetails accountDetails = AccountDetails.INSTANCE;
                    navStore.transformStack(new StackFilter(accountDetails, 5), new StackDiffCallback(0));
                    rootComponent.pendingQueue.commit();
                    return unitValue;
                }
            case 22:
                rootComponent.navigateBack();
                return unitValue;
            case 23:
                rootComponent.navigateBack();
                return unitValue;
            case 24:
                rootComponent.navigateBack();
                return unitValue;
            case 25:
                // Applies ReducerLambda variant 19 to the sheet state.
                TextLayoutUtils.updateState(rootComponent.sheetState, new ReducerLambda(19));
                return unitValue;
            case 26:
                {
                    StackNavStore navStore = rootComponent.pendingQueue;
                    DetailKey[] keys = {TabBar.INSTANCE};
                    navStore.transformStack(new ArrayListMapper(4, keys), new StackDiffer(12));
                    return unitValue;
                }
            case 27:
                rootComponent.enqueue(BonusLineItem.instance);
                return unitValue;
            case 28:
                {
                    // Reduces the account modal's state with ValueMapper variant 23.
                    ModalComponentContext modalContext = rootComponent.accountModal;
                    ValueMapper valueMapper = new ValueMapper(23);
                    TextLayoutUtils.updateState(modalContext.state, valueMapper);
                    return unitValue;
                }
            default:
                {
                    // Kinds 29 and above, and negative kinds, land here. The leaving-app modal's
                    // state is cast to ObservableVariable before it is reduced.
                    SwitchingComponentContext switchingContext = rootComponent.leavingAppModal;
                    ModalLambdaFunction modalFunction = new ModalLambdaFunction(4);
                    TextLayoutUtils.updateState((ObservableVariable) switchingContext.state, modalFunction);
                    return unitValue;
                }
        }
    }
}
